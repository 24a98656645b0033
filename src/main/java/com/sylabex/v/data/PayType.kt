/*
 * Groups described PayPrice entries under a name, with its own selection flag.
 */
package com.sylabex.v.data

import com.aldavio.base.base.Item

data class PayType(val name: String, val desc: String, val prices: MutableList<PayPrice>, var isSelect: Boolean = false): Item
