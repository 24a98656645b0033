/*
 * A text switcher that cycles a list of tip strings with animated transitions. Each tip is shown
 * as small black text with a tips icon. setList shows the first item at once, then starts a
 * main-scope coroutine that advances every delay milliseconds until onDestroy cancels it.
 */
package com.sylabex.v.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sylabex.v.R
import com.aldavio.base.ext.dp
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TipsTextWatcher(
    context: Context, attrs: AttributeSet?,
) : TextSwitcher(context, attrs) {

    private val mainScope by lazy {
        MainScope()
    }

    init {
        setFactory { TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ColorStateList.valueOf(Color.BLACK))
            // Bounds are set only if the drawable exists, but it is passed to setCompoundDrawables
            // either way.
            with(ContextCompat.getDrawable(this@TipsTextWatcher.context, R.drawable.tips_icon)) {
                this?.setBounds(0, 0, 15.dp, 15.dp)
                setCompoundDrawables(this, null, null, null)
                compoundDrawablePadding = 5.dp
            }
        } }
        setInAnimation(context, R.anim.tip_switch_show)
        setOutAnimation(context, R.anim.tip_switch_hide)
    }

    internal val currentIndex = AtomicInteger(0)

    private val currentTurnJob = AtomicReference<Job?>(null)

    /**
     * item显示的间隔，默认五秒
     */
    fun setList(list: List<String>, delay: Long = 5000L) {
        // An empty list returns here, before the cancel below, so any previous rotation keeps
        // running.
        if (list.isEmpty()) return
        currentIndex.set(0)
        setText(list[currentIndex.get()])
        // Cancelling first stops two loops from writing to the shared index.
        currentTurnJob.get()?.cancel()
        currentTurnJob.set(
            mainScope.launch {
                delay(delay)
                while (true) {
                    // Wraps around, so with 3 items the index goes 0, 1, 2, 0.
                    if (currentIndex.get() + 1 >= list.size) {
                        currentIndex.set(0)
                    } else {
                        currentIndex.addAndGet(1)
                    }
                    setText(list[currentIndex.get()])
                    delay(delay)
                }
            }
        )
    }

    fun onDestroy() {
        currentTurnJob.get()?.cancel()
    }
}
