/*
 * Binds a MineTitle section header into a list row, setting only its title text.
 */
package com.sylabex.v.ui.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sylabex.v.data.MineTitle
import com.sylabex.v.databinding.ItemMineTitleViewBinding
import com.aldavio.base.base.OnMultiBindHolder

class MineTitleViewHolder : OnMultiBindHolder<MineTitle, ItemMineTitleViewBinding> {

    /**
     * The layout is not attached to the parent here, because the list attaches the row itself.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMineTitleViewBinding =
        ItemMineTitleViewBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemMineTitleViewBinding, data: MineTitle, position: Int) {
        binding.tvItemText.setText(data.title)
    }
}
