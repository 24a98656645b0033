/*
 * Binds one MineItem into a row of the mine list: the name and icon go into etAccount, with an
 * optional data text beside them.
 */
package com.sylabex.v.ui.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sylabex.v.data.MineItem
import com.sylabex.v.databinding.ItemMineViewBinding
import com.aldavio.base.base.OnMultiBindHolder
import com.aldavio.base.ext.setCompoundDrawable

class MineItemViewHolder : OnMultiBindHolder<MineItem, ItemMineViewBinding> {

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMineViewBinding =
        ItemMineViewBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemMineViewBinding, data: MineItem, position: Int) {
        binding.etAccount.setText(data.name)
        // An empty data text is hidden with GONE so it takes no space. A non-empty one shows it
        // again, which matters because rows are reused.
        binding.tvData.visibility = if (data.data.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvData.setText(data.data)
        binding.etAccount.setCompoundDrawable(data.icon)
    }
}
