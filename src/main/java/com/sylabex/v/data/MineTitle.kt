/*
 * Multi-type list row that carries only a title string.
 */
package com.sylabex.v.data

import com.aldavio.base.base.MultiItem

data class MineTitle(val title: String) : MultiItem
