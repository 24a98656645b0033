/*
 * Binds the section header rows of the node list, inflating a title layout without attaching it to
 * the parent and setting its text to the title's name.
 */
package com.sylabex.v.ui.nodes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sylabex.v.data.NodeProxyTitle
import com.sylabex.v.databinding.ItemNodeTitleBinding
import com.aldavio.base.base.OnMultiBindHolder

class NodeTitleViewHolder : OnMultiBindHolder<NodeProxyTitle, ItemNodeTitleBinding> {
    override fun onBind(binding: ItemNodeTitleBinding, data: NodeProxyTitle, position: Int) {
        binding.tvTitle.text = data.name
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemNodeTitleBinding {
        return ItemNodeTitleBinding.inflate(inflater, parent, false)
    }
}
