/*
 * Groups a list of plan options under an id, name and title.
 */
package com.sylabex.v.data.api

data class PlanFetch(
    val list: List<PlanInfo>,
    val id: Int,
    val name: String,
    val top_title: String
)
