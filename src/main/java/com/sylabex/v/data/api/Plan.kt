/*
 * Holds one plan's fields, with some prices typed as String and others as Int, and maps a
 * price-period key to a localized label.
 */
package com.sylabex.v.data.api

import android.content.Context
import com.sylabex.v.R

data class Plan(
    val capacity_limit: String,
    val content: String,
    val created_at: String,
    val group_id: String,
    val half_year_price: Int,
    val id: Int,
    val month_price: String,
    val name: String,
    val onetime_price: String,
    val quarter_price: Int,
    val renew: Int,
    val reset_price: String,
    val reset_traffic_method: Int,
    val show: Int,
    val sort: String,
    val speed_limit: String,
    val three_year_price: Int,
    val transfer_enable: Int,
    val two_year_price: Int,
    val updated_at: Int,
    val year_price: Int
) {
    /**
     * Uses only the period argument, not this plan's fields; keys without a case fall through
     * unchanged, so "two_year_price" or "onetime_price" comes back as the raw key.
     */
    fun getName(context: Context, period: String): String {
        return when (period) {
            "month_price" -> context.getString(R.string.mounth_of_1)
            "quarter_price" -> context.getString(R.string.mounth_of_3)
            "half_year_price" -> context.getString(R.string.mounth_of_6)
            "year_price"-> context.getString(R.string.year_of_1)
            else -> period
        }
    }
}
