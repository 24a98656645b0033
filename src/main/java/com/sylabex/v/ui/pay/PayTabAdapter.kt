/*
 * Binds plan-type tabs, giving each tab an equal share of the screen width minus 63dp, and colours
 * the selected tab's text white and the others translucent black.
 */
package com.sylabex.v.ui.pay

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sylabex.v.data.api.PayPlanType
import com.sylabex.v.databinding.ItemPayTabBinding
import com.aldavio.base.base.BaseItemAdapter
import com.aldavio.base.ext.dp

class PayTabAdapter : BaseItemAdapter<PayPlanType, ItemPayTabBinding>() {


    /**
     * Computed once at the first bind, so a later change in list size does not resize tabs.
     * Example: 1080px width, 63dp = 189px at density 3, 3 tabs gives 297px each.
     */
    private val itemWidth by lazy {
        (context.resources.displayMetrics.widthPixels - 63.dp) / currentList.size
    }


    override fun onBindViewHolder(binding: ItemPayTabBinding, position: Int) {
        val data = getItem(position)
        binding.ivBg.isSelected = data.isSelect

        // The leading 66 is the alpha byte of an ARGB colour, about 40% opacity.
        val textColor = if (data.isSelect) "#FFFFFF" else "#66000000"


        binding.tvName.text = data.name
        binding.tvName.setTextColor(Color.parseColor(textColor))

        binding.tvDesc.text = data.desc
        binding.tvDesc.setTextColor(Color.parseColor(textColor))

        // 设置item的宽度
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = itemWidth
        }
    }

    override fun viewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPayTabBinding {
        return ItemPayTabBinding.inflate(inflater, parent, false)
    }
}
