/*
 * Language choice entry pairing a LanguageCode with an icon, a name and a mutable selection flag.
 */
package com.sylabex.v.data

import com.sylabex.v.func.lang.LanguageCode
import com.aldavio.base.base.Item

data class LanguageBean(
    val icon: Int,
    val lang: LanguageCode,
    val name: String,
    var isSelect: Boolean = false
) : Item
