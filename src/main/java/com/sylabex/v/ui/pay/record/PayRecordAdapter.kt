/*
 * Binds one order record to a list row: it fills in the trade number, type, amount, payment name
 * and time, then styles the status label by the order's status code. Status 0 shows a
 * continue-paying label and a visible cancel button, each tied to the callbacks set through
 * onOrderPay and onOrderCancel. Codes 1, 3 and 4 share one pay_success style, and code 2 shows
 * pay_cancel in grey. Each bind clears the old click listeners before the status branch sets new
 * ones, so a reused row never keeps another order's actions.
 */
package com.sylabex.v.ui.pay.record

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sylabex.v.R
import com.sylabex.v.data.api.OrderInfo
import com.sylabex.v.databinding.ItemPayRecordBinding
import com.aldavio.base.base.BaseItemAdapter
import com.aldavio.base.ext.formatCent
import com.aldavio.base.ext.formatSecondDate
import com.aldavio.base.ext.textColor

class PayRecordAdapter :
        BaseItemAdapter<OrderInfo, ItemPayRecordBinding>() {
    /**
     * Nullable, so a tap before any registration does nothing through ?.invoke, and each later
     * registration replaces the earlier one.
     */
    private var orderPay: ((order: OrderInfo) -> Unit)? = null
    private var orderCancel: ((order: OrderInfo) -> Unit)? = null

    fun onOrderPay(call: (order: OrderInfo) -> Unit) {
        orderPay = call
    }

    fun onOrderCancel(call: (order: OrderInfo) -> Unit) {
        orderCancel = call
    }

    override fun viewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPayRecordBinding =
            ItemPayRecordBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(binding: ItemPayRecordBinding, position: Int) {
        // Inside apply, this is the OrderInfo at this position, so the click lambdas below capture
        // and pass the order bound here.
        getItem(position).apply {
            binding.tvPayNumber.text = trade_no
            binding.tvTypeValue.text = typeName(context)
            binding.tvPayPriceValue.text =
                    context.getString(R.string.money_unit, total_amount.formatCent())
            binding.tvPayTypeValue.text = payment_name
            // The newline in the pattern puts the date and the time on two lines of the label.
            binding.tvPayTimeValue.text = updated_at.formatSecondDate("yyyy/MM/dd\nHH:mm:ss")
            // Both listeners are cleared first so a reused row cannot act on the order it showed
            // before; only status 0 sets them again.
            binding.tvPayStatusValue.setOnClickListener(null)
            binding.tvPayStatusCancel.setOnClickListener(null)
            when (status) {
                0 -> {
                    binding.tvPayStatusValue.text =
                            context.getString(R.string.pay_continue)
                    binding.tvPayStatusValue.textColor(R.color.white)
                    // Only status 0 gets a drawable background; the other branches pass 0 to
                    // remove it, so this styling does not carry over to a reused row.
                    binding.tvPayStatusValue.setBackgroundResource(R.drawable.shape_login_btn)
                    binding.tvPayStatusCancel.visibility = View.VISIBLE
                    binding.tvPayStatusValue.setOnClickListener {
                        orderPay?.invoke(this)
                    }
                    binding.tvPayStatusCancel.setOnClickListener {
                        orderCancel?.invoke(this)
                    }
                }
                1 -> {
                    binding.tvPayStatusValue.text =
                            context.getString(R.string.pay_success)
                    binding.tvPayStatusValue.setTextColor(Color.parseColor("#FF7021"))
                    binding.tvPayStatusValue.setBackgroundResource(0)
                    binding.tvPayStatusCancel.visibility = View.GONE
                }
                2 -> {
                    binding.tvPayStatusValue.text =
                            context.getString(R.string.pay_cancel)
                    binding.tvPayStatusValue.setTextColor(Color.parseColor("#A9A9A9"))
                    binding.tvPayStatusValue.setBackgroundResource(0)
                    binding.tvPayStatusCancel.visibility = View.GONE
                }
                // Same text, colour and hidden cancel button as status 1.
                3 -> {
                    binding.tvPayStatusValue.text =
                            context.getString(R.string.pay_success)
                    binding.tvPayStatusValue.setTextColor(Color.parseColor("#FF7021"))
                    binding.tvPayStatusValue.setBackgroundResource(0)
                    binding.tvPayStatusCancel.visibility = View.GONE
                }
                4 -> {
                    binding.tvPayStatusValue.text =
                            context.getString(R.string.pay_success)
                    binding.tvPayStatusValue.setTextColor(Color.parseColor("#FF7021"))
                    binding.tvPayStatusValue.setBackgroundResource(0)
                    binding.tvPayStatusCancel.visibility = View.GONE
                }
            }
        }
    }
}
