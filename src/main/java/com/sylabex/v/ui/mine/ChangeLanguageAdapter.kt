/*
 * Binds each LanguageBean into an inflated ItemChangeModeViewBinding row: the name goes into
 * tvModeName, and isSelect sets that view's selected state.
 */
package com.sylabex.v.ui.mine

import android.view.LayoutInflater
import android.view.ViewGroup

import com.sylabex.v.data.LanguageBean
import com.sylabex.v.databinding.ItemChangeModeViewBinding
import com.aldavio.base.base.BaseItemAdapter

class ChangeLanguageAdapter : BaseItemAdapter<LanguageBean, ItemChangeModeViewBinding>() {

    override fun onBindViewHolder(binding: ItemChangeModeViewBinding, position: Int) {
        val item = getItem(position)
        binding.tvModeName.text = item.name
        binding.tvModeName.isSelected = item.isSelect
    }

    override fun viewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemChangeModeViewBinding {
        // Passes false for attach, so the RecyclerView adds the row to parent itself.
        return ItemChangeModeViewBinding.inflate(inflater, parent, false)
    }
}
