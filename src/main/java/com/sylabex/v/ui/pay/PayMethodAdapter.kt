/*
 * Binds each Payment to a row showing its name and a check icon. The icon's selected state mirrors
 * the item's isSelect flag.
 */
package com.sylabex.v.ui.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sylabex.v.data.api.Payment
import com.sylabex.v.databinding.ItemPayMethodBinding
import com.aldavio.base.base.BaseItemAdapter

class PayMethodAdapter : BaseItemAdapter<Payment, ItemPayMethodBinding>() {

    override fun onBindViewHolder(binding: ItemPayMethodBinding, position: Int) {
        val item = getItem(position)
        binding.tvMethdName.setText(item.name)
        // The adapter only reads isSelect and never changes it, so a new choice shows once the
        // items are updated and rebound.
        binding.ivMethodCheck.isSelected = item.isSelect
    }

    override fun viewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPayMethodBinding {
        return ItemPayMethodBinding.inflate(inflater, parent, false)
    }

}
