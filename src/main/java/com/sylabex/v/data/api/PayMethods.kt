/*
 * Pairs the list of Payment options with a remark string.
 */
package com.sylabex.v.data.api

data class PayMethods(val payment: List<Payment>, val remark: String)
