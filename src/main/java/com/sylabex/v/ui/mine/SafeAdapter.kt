/*
 * Single-type list adapter for SafeItem rows. Each row shows the item's name with its icon and a
 * hint text on the right.
 */
package com.sylabex.v.ui.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sylabex.v.data.SafeItem
import com.sylabex.v.databinding.ItemSafeViewBinding
import com.aldavio.base.base.BaseItemAdapter
import com.aldavio.base.ext.setCompoundDrawable

class SafeAdapter : BaseItemAdapter<SafeItem, ItemSafeViewBinding>() {

    override fun viewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSafeViewBinding =
        ItemSafeViewBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(binding: ItemSafeViewBinding, position: Int) {
        // The item is looked up by position on every bind because the same binding is reused for
        // different rows.
        val data = getItem(position)
        binding.etAccount.setText(data.name)
        binding.tvSafeRight.setText(data.hint)
        binding.etAccount.setCompoundDrawable(data.icon)
    }
}
