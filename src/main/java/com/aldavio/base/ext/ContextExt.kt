/*
 * Small Android helpers: toasts from a fragment, density-based dp conversion, color and start-icon
 * setters by resource id, and a back-press callback tied to a lifecycle. The fragment helpers call
 * requireContext or requireActivity, so they throw when the fragment isn't attached.
 */
package com.aldavio.base.ext

import android.content.res.Resources
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

fun Fragment.toast(msg: String) {
    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(@StringRes res: Int) {
    toast(getString(res))
}

/**
 * Device-independent pixels to pixels, rounded.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun TextView.textColor(@ColorRes res: Int) {
    setTextColor(ContextCompat.getColor(context, res))
}

/**
 * Puts the icon at the start of the text; 0 clears it.
 */
fun TextView.setCompoundDrawable(@DrawableRes start: Int) {
    // Relative means start is the left side in left-to-right layouts and the right side in
    // right-to-left ones.
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, 0, 0, 0)
}

/**
 * Handles back presses while [owner] is at least started.
 */
fun Fragment.addOnBackPressedCallback(enabled: Boolean, owner: LifecycleOwner, onBack: OnBackPressedCallback.() -> Unit): OnBackPressedCallback =
    requireActivity().onBackPressedDispatcher.addCallback(owner, enabled, onBack)
