/*
 * Renders each plan as a card showing its name, title, content text, a price line and a
 * recommendation badge. The price line is built as one spannable: a coloured currency sign, an
 * optional struck-through grey original price, then the current price. Only the select button
 * reports the plan, through callItemClick with the item and its position. It goes through
 * setLockedOnClick, with a main-looper handler shared across the adapter and a 5000 ms span.
 */
package com.sylabex.v.ui.pay

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.sylabex.v.data.api.PlanInfo
import com.sylabex.v.databinding.ItemPayBinding
import com.sylabex.v.libs.setLockedOnClick
import com.aldavio.base.base.BaseItemAdapter
import com.aldavio.base.ext.formatCent
import com.aldavio.base.util.SpannableHelper

class PayItemAdapter : BaseItemAdapter<PlanInfo, ItemPayBinding>() {
    /**
     * Created lazily on first bind, so every row's select button uses this one main-thread
     * handler.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    override fun onBindViewHolder(binding: ItemPayBinding, position: Int) {
        val item = getItem(position)
        binding.tvName.setText(item.getName(context))
        binding.tvDesc.setText(item.title)
        val builder = SpannableHelper.Builder()
            .text("￥  ").color("#FF5612")
        // With break_price 0 or less the line is just the sign and current price; with, say, 1999
        // the formatted original price is inserted struck through between them.
        if (item.break_price > 0) {
            builder.text(item.break_price.formatCent()).strikethrough().color("#989391")
        }
        binding.tvPrice.setText(builder.text("  ${item.price.formatCent()}")
            .color("#FF5612").build())
        binding.tvInfo.setText(item.content)
        // The badge shows only when vip_background is exactly 1; any other value hides it.
        binding.tvPreRecommmend.isVisible = item.vip_background == 1

        // Swallows clicks on the row; only the select button acts
        binding.root.setOnClickListener {

        }

        // 5 * 1000L gives 5000 ms.
        binding.btnSelect.setLockedOnClick (handler, 5 * 1000L){
            callItemClick(item, position)
        }
    }

    override fun viewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPayBinding {
        return ItemPayBinding.inflate(inflater, parent, false)
    }

}
