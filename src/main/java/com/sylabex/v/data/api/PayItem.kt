/*
 * Holds one priced plan entry as a list Item and derives its per-day price.
 */
package com.sylabex.v.data.api

import com.aldavio.base.base.Item
import com.aldavio.base.ext.formatScale

data class PayItem(
    val id: Int,
    val period: String,
    val name: String,
    val desc: String,
    val info: String,
    val price: Int,
    val linePrice: Int,
    val recommend: String
) : Item {
    /**
     * Integer division truncates before the /100f step: a year price of 36500 gives 36500/30=1216,
     * then /12=101, then 1.01. Unknown period keys return an empty string.
     */
    fun getDayPrice(): String {
        when (period) {
            "year_price" -> {
                return formatScale((price / 30 / 12 / 100f), 2)
            }

            "half_year_price" -> {
                return formatScale((price / 30 / 6 / 100f), 2)
            }

            "month_price" -> {
                return formatScale((price / 30 / 1 / 100f), 2)
            }

            "quarter_price" -> {
                return formatScale((price / 30 / 3 / 100f), 2)
            }

            else -> {
                return ""
            }
        }
    }
}
