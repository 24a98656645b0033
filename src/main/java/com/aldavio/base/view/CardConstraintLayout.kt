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
 * cardCornerRadius corners, cardElevation, and contentPadding (each side may override it) in
 * place of the layout's padding when given.
 */
class CardConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CardConstraintLayout, defStyleAttr, 0)
        try {
            if (a.hasValue(R.styleable.CardConstraintLayout_cardBackgroundColor) ||
                a.hasValue(R.styleable.CardConstraintLayout_cardCornerRadius)
            ) {
                val color = a.getColorStateList(R.styleable.CardConstraintLayout_cardBackgroundColor)
                    ?: ColorStateList.valueOf(Color.WHITE)
                background = GradientDrawable().apply {
                    setColor(color)
                    cornerRadius = a.getDimension(R.styleable.CardConstraintLayout_cardCornerRadius, 0f)
                }
                clipToOutline = true
            }
            elevation = a.getDimension(R.styleable.CardConstraintLayout_cardElevation, elevation)
            val padding = a.getDimensionPixelSize(R.styleable.CardConstraintLayout_contentPadding, -1)
            setPadding(
                a.getDimensionPixelSize(R.styleable.CardConstraintLayout_contentPaddingLeft, if (padding < 0) paddingLeft else padding),
                a.getDimensionPixelSize(R.styleable.CardConstraintLayout_contentPaddingTop, if (padding < 0) paddingTop else padding),
                a.getDimensionPixelSize(R.styleable.CardConstraintLayout_contentPaddingRight, if (padding < 0) paddingRight else padding),
                a.getDimensionPixelSize(R.styleable.CardConstraintLayout_contentPaddingBottom, if (padding < 0) paddingBottom else padding)
            )
        } finally {
            a.recycle()
        }
    }
}
