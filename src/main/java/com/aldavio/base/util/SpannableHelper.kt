/*
 * Fluent builder over one SpannableStringBuilder: text records where the new piece starts, and
 * each style call spans from there to the current end.
 */
package com.aldavio.base.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

object SpannableHelper {
    /**
     * Builds styled text piece by piece: color and strikethrough apply to the last text added.
     */
    class Builder {
        private val builder = SpannableStringBuilder()
        private var start = 0

        fun text(text: String): Builder = apply {
            start = builder.length
            builder.append(text)
        }

        fun color(color: String): Builder = span(ForegroundColorSpan(Color.parseColor(color)))

        fun strikethrough(): Builder = span(StrikethroughSpan())

        /**
         * Returns the builder itself, not a copy, so later calls still change the built text.
         */
        fun build(): CharSequence = builder

        private fun span(span: Any): Builder = apply {
            builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
