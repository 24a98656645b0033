/*
 * Holds one proxy entry as a list item, with a looser equality check and tier checks that look
 * only at the id.
 */
package com.sylabex.v.data.api

import com.aldavio.base.base.Item

data class Proxy(
    val name: String,
    val url: String,
    val id: String,
    val status: Int,
    val groupName: String,
    val address: String,
    val port: Int,
    val tags: List<String> = listOf(),
    var delay: Long = -1L,
    var selected: Boolean = false,
    var desc: String = ""
) : Item {
    /**
     * Matches on name, url and id alone, so two entries with different delay, selection, tags or
     * status still count as equal.
     */
    fun eql(proxy: Proxy): Boolean {
        return this.name == proxy.name && this.url == proxy.url && this.id == proxy.id
    }

    fun isVipProxy(): Boolean {
        val isProVip = this.id == "pay"
        return isProVip
    }

    fun isFreeProxy(): Boolean {
        val isFreeProxyVip = this.id == "free"
        return isFreeProxyVip
    }

}
