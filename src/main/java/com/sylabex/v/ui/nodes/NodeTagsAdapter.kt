/*
 * Shows a node's tag strings as a diffed list, inflating one tag view per entry and writing the
 * string at that position into its text.
 */
package com.sylabex.v.ui.nodes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.sylabex.v.databinding.ItemNodeTagBinding

class NodeTagsAdapter : ListAdapter<String, TagsViewHolder>(stringDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsViewHolder {
        val binding =
            ItemNodeTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagsViewHolder, position: Int) {
        holder.binding.tvTag.text = getItem(position)
    }
}
