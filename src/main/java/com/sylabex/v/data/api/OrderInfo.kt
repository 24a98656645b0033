/*
 * Carries one order record with its plan, amounts and timestamps, plus two mutable fields set
 * after construction. typeName picks a display label: planName when it is set, otherwise a
 * localized string for order types 1, 2 and 3, or the raw number for any other type.
 */
package com.sylabex.v.data.api

import android.content.Context
import com.sylabex.v.R
import com.aldavio.base.base.Item

data class OrderInfo(val actual_commission_balance: String,
                     val balance_amount: Int,
                     val callback_no: String,
                     val commission_balance: Int,
                     val commission_status: Int,
                     val coupon_id: String,
                     val created_at: Int,
                     val discount_amount: String,
                     val handling_amount: String,
                     val invite_user_id: String,
                     val paid_at: Int,
                     val payment_id: Int?,
                     val payment_name: String,
                     val period: String,
                     val plan: Plan,
                     val plan_id: Int,
                     val refund_amount: Int,
                     val status: Int,
                     val surplus_amount: Int,
                     val surplus_order_ids: List<Int>,
                     val total_amount: Int,
                     val trade_no: String,
                     val type: Int,
                     val updated_at: Int
) : Item {

    /**
     * As a body property it is left out of equals, hashCode and copy; a non-empty value replaces
     * the type label in typeName.
     */
    var planName = ""

    /**
     * Also a body property, so two orders differing only here still compare equal.
     */
    var unpaid = false

    fun typeName(context: Context): String {
        // Gson fills the object without its constructor, so planName may still be null here.
        return if (!planName.isNullOrEmpty()) {
            planName
        } else {
            when (type) {
                1 -> {
                    context.getString(R.string.pay_new)
                }
                2 -> {
                    context.getString(R.string.renewal)
                }
                3 -> {
                    context.getString(R.string.upgrade)
                }
                else -> {
                    // Unmapped types show their number, so type 4 gives "4".
                    type.toString()
                }
            }
        }
    }

}
