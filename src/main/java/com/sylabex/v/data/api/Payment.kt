/*
 * Describes one Payment option as an Item; unlike in PayTab, the selection flag here is immutable.
 */
package com.sylabex.v.data.api

import com.aldavio.base.base.Item

data class Payment(
    val `created_at`: Int,
    val enable: Int,
    val id: Int,
    val name: String,
    val payment: String,
    val isSelect: Boolean
) : Item
