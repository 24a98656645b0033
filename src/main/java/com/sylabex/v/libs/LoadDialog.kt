package com.sylabex.v.libs

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.sylabex.v.databinding.DialogLoadingBinding
import com.aldavio.base.base.BaseDialog
import com.aldavio.base.ext.viewBinding
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Loading dialog that stays visible for at least the "minShowTime" argument, in milliseconds,
 * counted from show().
 */
internal class LoadDialog : BaseDialog<DialogLoadingBinding>() {
    private val minShowTime = AtomicLong(0)
    private val startTime = AtomicLong(0)
    override val binding: DialogLoadingBinding by viewBinding()

    override fun initData() {
        // A missing argument gives 0, which means no minimum.
        minShowTime.set(arguments?.getLong("minShowTime", 0) ?: 0L)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Recorded before super.show so elapsed time counts from the show request; a dialog never
        // shown keeps 0, making any minimum already elapsed.
        startTime.set(System.currentTimeMillis())
        super.show(manager, tag)
    }

    /**
     * Uses the parameter, not the stored minimum; default 0 dismisses at once. Example: shown 300
     * ms ago with 1000 waits 700 ms.
     */
    suspend fun dismissMinShow(minShowTime: Long = 0) {
        val nowTime = System.currentTimeMillis()
        val duration = nowTime - this.startTime.get()
        if (duration >= minShowTime) {
            super.dismiss()
        } else {
            delay(minShowTime - duration)
            super.dismiss()
        }
    }

    override fun dismiss() {
        val nowTime = System.currentTimeMillis()
        val duration = nowTime - this.startTime.get()
        // Strict comparison: an exact match takes the delayed path with a zero delay. The delayed
        // dismiss runs in the dialog's own lifecycle scope, which exists before its view does, so
        // it is cancelled only if the dialog is destroyed first.
        if (duration > this.minShowTime.get()) {
            super.dismiss()
        } else {
            lifecycleScope.launch {
                delay(minShowTime.get() - duration)
                super.dismiss()
            }

        }
    }

    override fun initView() {

    }

    override fun isFullHeight(): Boolean {
        return true
    }

    override fun isFullWidth(): Boolean {
        return true
    }

    override fun isCancelable(): Boolean {
        return false
    }
}
