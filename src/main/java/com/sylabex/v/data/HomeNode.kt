/*
 * Node entry grouping its proxies; isSelect alone is mutable and starts false.
 */
package com.sylabex.v.data

import com.sylabex.v.data.api.Proxy
import com.aldavio.base.base.Item

data class HomeNode(
    val type: Int,
    val id: String,
    val icon: Int,
    val name: String,
    val proxies: List<Proxy>,
    var isSelect: Boolean = false
) : Item
