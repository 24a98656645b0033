/*
 * Describes one purchasable period option of a plan, with mutable selection and background fields,
 * and maps its period key to a label or a day count.
 */
package com.sylabex.v.data.api

import android.content.Context
import com.sylabex.v.R
import com.aldavio.base.base.Item

data class PlanInfo(
    val `break`: Double,
    val break_price: Int,
    val content: String,
    val give_time: Int,
    val give_title: String,
    val period: String,
    val period_name: String,
    val plan_id: Int,
    val price: Int,
    val title: String,
    var isSelect: Boolean = false,
    var vip_background: Int?,
) : Item {
    /**
     * Same mapping as Plan.getName but reads this option's own period; unknown keys are returned
     * as is.
     */
    fun getName(context: Context): String {
        return when (period) {
            "month_price" -> context.getString(R.string.mounth_of_1)
            "quarter_price" -> context.getString(R.string.mounth_of_3)
            "half_year_price" -> context.getString(R.string.mounth_of_6)
            "year_price"-> context.getString(R.string.year_of_1)
            else -> period
        }
    }

    /**
     * Counts a year as 360 days, twelve 30-day months; any unmatched key gives 1.
     */
    private fun getDay(period: String): Int {
        return when (period) {
            "month_price" -> 30
            "quarter_price" -> 90
            "half_year_price" -> 180
            "year_price"-> 360
            else -> 1
        }
    }
}
