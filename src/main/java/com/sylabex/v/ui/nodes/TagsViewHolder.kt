/*
 * Holds the binding of a node tag row. It also provides a diff callback for adapters whose items
 * are plain strings.
 */
package com.sylabex.v.ui.nodes

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sylabex.v.databinding.ItemNodeTagBinding

class TagsViewHolder(val binding: ItemNodeTagBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * A string has no identity beyond its text, so both checks compare by equality. Two equal tags
 * count as the same item.
 */
val stringDiff = object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
