/*
 * Hands links to whichever app on the device handles them, through an ACTION_VIEW intent.
 */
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
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // The context may not be an Activity. Starting an activity from such a context
            // requires NEW_TASK, or the call throws.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    // Telegram takes the group link when installed, else the browser.
    fun openTG(fragment: Fragment, group: String) {
        // The group string is opened as a link, with the same intent as any other URL.
        openBrowser(fragment.requireContext(), group)
    }
}
