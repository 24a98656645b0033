/*
 * Tab tied to a plan id; selected is mutable, default false.
 */
package com.sylabex.v.data.api

import com.aldavio.base.base.Item

data class PayTab(val planId: Int, val name: String, val desc: String, var selected: Boolean = false) : Item
