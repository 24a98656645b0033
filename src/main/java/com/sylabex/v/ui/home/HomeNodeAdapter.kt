/*
 * Binds HomeNode items to rows, loading each node's icon and setting its name and selection mark
 * on every bind.
 */
package com.sylabex.v.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.sylabex.v.data.HomeNode
import com.sylabex.v.databinding.ItemHomeNodeBinding
import com.aldavio.base.base.BaseItemAdapter

class HomeNodeAdapter : BaseItemAdapter<HomeNode, ItemHomeNodeBinding>() {
    override fun onBindViewHolder(binding: ItemHomeNodeBinding, position: Int) {
        val data = getItem(position)
        val icon = binding.icon
        val loader: ImageLoader = Coil.imageLoader(icon.context)
        val builder = ImageRequest.Builder(icon.context).data(data.icon).target(icon)
        // The icon value doubles as placeholder and error image, so the row shows it while loading
        // or when the request fails.
        builder.placeholder(data.icon)
        builder.error(data.icon)
        loader.enqueue(builder.build())
        binding.tvName.text = data.name
        // Set on every bind so reused rows never keep a previous selection.
        binding.ivSelect.isSelected = data.isSelect
    }

    override fun viewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeNodeBinding {
        return ItemHomeNodeBinding.inflate(inflater, parent, false)
    }
}
