/*
 * ConstraintLayout that replaces its background with a rounded GradientDrawable built from its two
 * card attributes, and clips its children to that shape.
 */
package com.aldavio.base.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldavio.base.R

/**
 * A ConstraintLayout drawn as a card: cardBackgroundColor (white by default) with rounded
 * cardCornerRadius corners.
 */
class CardConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CardConstraintLayout, defStyleAttr, 0)
        try {
            // With neither attribute set, the layout keeps any background from its XML or style.
            if (a.hasValue(R.styleable.CardConstraintLayout_cardBackgroundColor) ||
                a.hasValue(R.styleable.CardConstraintLayout_cardCornerRadius)
            ) {
                val color = a.getColorStateList(R.styleable.CardConstraintLayout_cardBackgroundColor)
                    ?: ColorStateList.valueOf(Color.WHITE)
                background = GradientDrawable().apply {
                    setColor(color)
                    // getDimension gives pixels; a missing radius is 0, so setting only the color
                    // gives square corners.
                    cornerRadius = a.getDimension(R.styleable.CardConstraintLayout_cardCornerRadius, 0f)
                }
                clipToOutline = true
            }
        } finally {
            // Recycled in finally, so a failing lookup still releases the attribute array.
            a.recycle()
        }
    }
}
