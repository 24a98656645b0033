/*
 * Exposes a single JavaScript-callable method that opens the given URL through
 * ThreePlatform.openBrowser using the stored context.
 */
package com.sylabex.v.ui.market

import android.content.Context
import android.webkit.JavascriptInterface

import com.sylabex.v.func.ThreePlatform

class AndroidJs(private val context: Context) {
    @JavascriptInterface
    fun download(url: String) {
        ThreePlatform.openBrowser(context, url)
    }
}
