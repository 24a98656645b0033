/*
 * Describes a named node group with a status and its list of node strings.
 */
package com.sylabex.v.data.api

data class Nodes(val id: String,
                 val status: Int,
                 val name: String,
                 val node: List<String>) {
    companion object {
        const val TYPE_FREE = 1
        const val TYPE_VIP = 0
    }
}
