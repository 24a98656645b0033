package com.sylabex.v.func

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Pages and groups that open in other apps.
 */
object ThreePlatform {

    fun openBrowser(context: Context, url: String) {
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

    // A bare group name becomes its t.me link; Telegram takes it when installed, else the browser.
    fun openTG(fragment: Fragment, group: String) {
        val url = if (group.contains("://")) group else "https://t.me/${group.removePrefix("@")}"
        openBrowser(fragment.requireContext(), url)
    }
}
