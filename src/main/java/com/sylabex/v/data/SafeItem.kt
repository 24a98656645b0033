/*
 * Describes an entry by an Int type tag, icon, name and optional hint.
 */
package com.sylabex.v.data

import com.aldavio.base.base.Item

data class SafeItem(
    val type: Int,
    val icon: Int,
    val name: String,
    val hint: String = ""
): Item {
    /**
     * Distinct codes, one through six, for the type field.
     */
    companion object {
        const val TYPE_UPDATE_PWD = 1
        const val TYPE_DEVICE = 2
        const val TYPE_BIND_EMAIL = 3
        const val TYPE_BIND_USERNAME = 4
        const val TYPE_EXIT = 5
        const val TYPE_CANCEL = 6
    }
}
