/*
 * Pairs an icon and a name with a mutable VPNMode and selection flag.
 */
package com.sylabex.v.data.api

import com.sylabex.v.libs.VPNMode
import com.aldavio.base.base.Item

data class ProxyMode(
    val icon: Int,
    val name: String,
    var mode: VPNMode,
    var selected: Boolean
) : Item
