/*
 * Holds a named price and day count plus a mutable selection flag.
 */
package com.sylabex.v.data

import com.aldavio.base.base.Item

data class PayPrice(val name: String, val price: Int, val day: Int, var isSelect: Boolean = false): Item
