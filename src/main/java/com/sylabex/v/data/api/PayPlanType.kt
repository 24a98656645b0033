/*
 * Plan group holding PlanInfo prices; mutable isSelect tracks selection, default false.
 */
package com.sylabex.v.data.api

import com.aldavio.base.base.Item

data class PayPlanType(val id: Int, val name: String, val desc: String, val prices: List<PlanInfo>, var isSelect: Boolean = false) : Item
