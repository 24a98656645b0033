/*
 * Multi-type list row tagged by one of the TYPE constants below; data defaults to an empty string.
 */
package com.sylabex.v.data

import com.aldavio.base.base.MultiItem

data class MineItem(
    val type: Int,
    val icon: Int,
    val name: String,
    val data: String = ""
) : MultiItem {
    /**
     * Codes run from 1 to 12 with no gaps, but the constructor accepts any Int for type.
     */
    companion object {
        const val TYPE_LOGIN = 1
        const val TYPE_PAY = 2
        const val TYPE_SAFE = 3
        const val TYPE_INVITE = 4
        const val TYPE_LANGUAGE = 5
        const val TYPE_SERVER = 6
        const val TYPE_TG = 7
        const val TYPE_LOSS = 8
        const val TYPE_APP_EMAIL = 9
        const val TYPE_TO_WEBSITE = 10
        const val TYPE_QUESTION = 11
        const val TYPE_VERSION = 12
    }
}
