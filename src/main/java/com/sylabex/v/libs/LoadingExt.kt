/*
 * Creates a LoadDialog that carries the requested minimum show time in its arguments. The dialog
 * is shown on the activity's or fragment's own fragment manager unless mustShow is false.
 */
package com.sylabex.v.libs

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal fun FragmentActivity.showLoading(minShowTime: Long = 0, mustShow: Boolean = true): LoadDialog {
    val dialog = LoadDialog().apply {
        // The key must match the one LoadDialog.initData reads back, or the minimum silently stays
        // at zero.
        arguments = bundleOf("minShowTime" to minShowTime)
    }

    // With mustShow false, the dialog is returned unshown. Its start time is set only once show
    // runs.
    if (mustShow) {
        dialog.show(supportFragmentManager, "LoadDialog")
    }

    return dialog
}

internal fun Fragment.showLoading(minShowTime: Long = 0, mustShow: Boolean = true): LoadDialog {
    val dialog = LoadDialog().apply {
        arguments = bundleOf("minShowTime" to minShowTime)
    }

    if (mustShow) {
        dialog.show(childFragmentManager, "LoadDialog")
    }

    return dialog
}
