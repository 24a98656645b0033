/*
 * Menu row model for a multi-type list: type picks the kind of row, shown with an icon, a title
 * and optional desc, hint text and hint styling.
 */
package com.sylabex.v.data.api

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.aldavio.base.base.MultiItem

data class AccountMenu(
    val type: Int,
    @DrawableRes val icon: Int,
    val title: String,
    val desc: String = "",
    val hint: String = "",
    @ColorInt val hintColor: Int = 0,
    @DrawableRes val hintBg: Int = 0
) : MultiItem {

    /**
     * Allowed type values are 0 to 6 in order, plus TYPE_DEV at 100.
     */
    companion object {
        const val TYPE_PAY = 0
        const val TYPE_WITHDRAW = 1
        const val TYPE_INVITE = 2
        const val TYPE_SERVICE = 3
        const val TYPE_VERSION = 4
        const val TYPE_PRIVATE_PROTOCOL = 5
        const val TYPE_USER_PROTOCOL = 6
        const val TYPE_DEV = 100
    }

}
