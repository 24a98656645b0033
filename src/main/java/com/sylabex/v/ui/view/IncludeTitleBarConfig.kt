/*
 * Sets up an included title bar through its binding. Construction shows the app title. The methods
 * title, onBack and menu each update text, visibility, tint or click handler, then return the same
 * config so calls can be chained. singleTitle hides the back and menu views.
 */
package com.sylabex.v.ui.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import com.sylabex.v.R
import com.sylabex.v.databinding.IncludeTitleBarBinding

class IncludeTitleBarConfig(private val binding: IncludeTitleBarBinding) {

    init {
        title(binding.root.context.getString(R.string.app_title))
    }

    /**
     * Returns Unit, so it ends a chain; an empty title keeps whatever title is already shown.
     */
    fun singleTitle(title: String = "", @ColorInt textColor: Int = 0) {
        binding.ivBack.visibility = View.GONE
        binding.tvMenu.visibility = View.GONE
        if (title.isNotEmpty()) {
            title(title, textColor)
        }
    }

    fun onBack(
        @ColorInt color: Int = 0,
        visible: Boolean = true,
        onBack: () -> Unit,
    ): IncludeTitleBarConfig {
        // Zero means keep the current icon tint.
        if (color != 0) {
            binding.ivBack.imageTintList = ColorStateList.valueOf(color)
        }
        binding.ivBack.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivBack.setOnClickListener { onBack() }
        return this
    }

    fun title(title: String, @ColorInt textColor: Int = 0): IncludeTitleBarConfig {
        binding.tvTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvTitle.text = title
        if (textColor != 0) {
            binding.tvTitle.setTextColor(ColorStateList.valueOf(textColor))
        }
        return this
    }

    fun menu(
        menu: String,
        menuColor: Int = 0,
        onMenu: () -> Unit,
    ): IncludeTitleBarConfig {
        binding.tvMenu.visibility = if (menu.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvMenu.text = menu
        // Unlike title and onBack, a zero color here sets black rather than keeping the current
        // color.
        binding.tvMenu.setTextColor(ColorStateList.valueOf(if (menuColor == 0) Color.BLACK else menuColor))
        binding.tvMenu.setOnClickListener {
            onMenu()
        }
        return this
    }
}
