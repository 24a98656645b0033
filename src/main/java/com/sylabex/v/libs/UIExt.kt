/*
 * Disables the view on click, runs the block, then re-enables it lockTime milliseconds later via
 * postDelayed.
 */
package com.sylabex.v.libs

import android.os.Handler
import android.view.View

/**
 * 点击后锁定，防止重复点击
 * @param lockTime 延时多久才给恢复点击
 */
fun View.setLockedOnClick(handler: Handler, lockTime: Long = 1000, block: (v: View) -> Unit) {
    setOnClickListener {
        synchronized(this) {
            isEnabled = false
            block.invoke(it)
            it.postDelayed({ isEnabled = true }, lockTime)
        }
    }
}
