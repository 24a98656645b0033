/*
 * A flexbox layout manager that can cap how many wrapped lines it keeps. Whenever
 * getFlexLinesInternal is called, the line list from the parent is cut down to the limit set by
 * setMaxLines.
 */
package com.sylabex.v.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.concurrent.atomic.AtomicInteger

class LinesFlexBoxLayoutManager : FlexboxLayoutManager {

    constructor(context: Context) : super(context)
    constructor(context: Context, flexDirection: Int) : super(context, flexDirection)
    constructor(context: Context, flexDirection: Int, flexWrap: Int) : super(
        context, flexDirection, flexWrap
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    private val maxLine = AtomicInteger(0)

    fun setMaxLines(line: Int) {
        maxLine.set(line)
    }

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        val lineNum = flexLines.size
        val max = maxLine.get()
        // A limit of zero or less turns trimming off, and so does one at or above the line count.
        if (1 <= max && max < lineNum) {
            // Clearing a subList removes those entries from the underlying list. For example, max
            // 2 with 5 lines drops indices 2 to 4 from the parent's own list.
            flexLines.subList(max, lineNum).clear()
        }
        return flexLines
    }
}
