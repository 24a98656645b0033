/*
 * Base DialogFragment built on a view binding: onCreateView returns binding.root, onViewCreated
 * calls initView then initData, and onStart sizes and configures the window each time the dialog
 * starts. Subclasses override widthMargin, isFullWidth, isFullHeight and outsideCancel to change
 * the defaults of a wrap-content dialog that cancels on an outside touch.
 */
package com.aldavio.base.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose view is [binding]'s root, on a transparent window. A full-width dialog keeps
 * [widthMargin] pixels free on each side.
 */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {
    abstract val binding: VB

    abstract fun initView()

    abstract fun initData()

    open fun widthMargin(): Int = 0

    open fun isFullWidth(): Boolean = false

    open fun isFullHeight(): Boolean = false

    open fun outsideCancel(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog there is no window to size, so onStart stops here.
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(outsideCancel())
        // After setCanceledOnTouchOutside, which turns cancelable on when it is given true.
        dialog.setCancelable(isCancelable())
        dialog.window?.apply {
            // Only binding.root's own background shows, not the window's.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val width = if (isFullWidth()) {
                // Full width subtracts the margin on both sides: a 1080-pixel-wide screen with
                // widthMargin 40 gives 1000.
                resources.displayMetrics.widthPixels - widthMargin() * 2
            } else {
                WindowManager.LayoutParams.WRAP_CONTENT
            }
            val height = if (isFullHeight()) {
                WindowManager.LayoutParams.MATCH_PARENT
            } else {
                WindowManager.LayoutParams.WRAP_CONTENT
            }
            setLayout(width, height)
        }
    }
}
