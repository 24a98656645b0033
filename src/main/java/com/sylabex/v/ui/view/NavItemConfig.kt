/*
 * Holds one navigation tab's id, title, icon, color and its Fragment page.
 */
package com.sylabex.v.ui.view

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

data class NavItemConfig(
    @IdRes val tab: Int,
    val title: Int,
    @DrawableRes val icon: Int,
    @ColorInt val color: Int,
    val page: Fragment
)
