/*
 * Wraps a single name string as a MultiItem data class.
 */
package com.sylabex.v.data

import com.aldavio.base.base.MultiItem

data class NodeProxyTitle(val name: String) : MultiItem
