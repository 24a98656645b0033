/*
 * Pairs a Proxy with a selection flag that also counts in data-class equality.
 */
package com.sylabex.v.data

import com.sylabex.v.data.api.Proxy
import com.aldavio.base.base.MultiItem

data class NodeProxy(val proxy: Proxy, var isSelect: Boolean = false): MultiItem
