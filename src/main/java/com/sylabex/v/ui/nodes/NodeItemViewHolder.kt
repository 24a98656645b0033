/*
 * Binds one node row from a NodeProxy: selection state, name, latency, a one-line strip of
 * non-empty tags and an optional description. Each section hides its views when its value is
 * absent, so a recycled row never keeps content from an earlier item.
 */
package com.sylabex.v.ui.nodes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sylabex.v.R
import com.sylabex.v.data.NodeProxy
import com.sylabex.v.databinding.ItemNodeBinding
import com.sylabex.v.func.proxy.ProxyTest
import com.sylabex.v.ui.view.LinesFlexBoxLayoutManager
import com.aldavio.base.base.OnMultiBindHolder

class NodeItemViewHolder : OnMultiBindHolder<NodeProxy, ItemNodeBinding> {
    override fun onBind(binding: ItemNodeBinding, data: NodeProxy, position: Int) {
        binding.ivSelectIcon.isSelected = data.isSelect
        binding.tvNodeName.text = data.proxy.name
        binding.ivLock.visibility = View.GONE

        // A delay of -1 hides both latency views; any other value shows them.
        binding.tvTcpPing.visibility = if (data.proxy.delay != -1L) View.VISIBLE else View.GONE
        binding.ivTcpPing.visibility = if (data.proxy.delay != -1L) View.VISIBLE else View.GONE

        // Delays at or above the timeout threshold show the timeout text instead of a number; a
        // delay of 120 that is below the threshold reads 120ms.
        if (data.proxy.delay >= ProxyTest.TIME_OUT_DELAY) {
            binding.tvTcpPing.setText(R.string.time_out)
        } else {
            binding.tvTcpPing.text = "${data.proxy.delay}ms"
        }

        // Blank tags are dropped first, so a list holding only empty strings hides the tag row.
        val tags = data.proxy.tags.filter { it.isNotEmpty() }
        if (tags.isEmpty()) {
            binding.rvTags.visibility = View.GONE
        } else {
            binding.rvTags.visibility = View.VISIBLE
            val layoutManager = LinesFlexBoxLayoutManager(binding.rvTags.context)
            layoutManager.setMaxLines(1)
            binding.rvTags.layoutManager = layoutManager
            val tagsAdapter = NodeTagsAdapter()
            tagsAdapter.submitList(tags)
            binding.rvTags.adapter = tagsAdapter

            // Forwards each touch on the tag strip to the row's root view, so touches landing on
            // the tags still reach the row.
            binding.rvTags.setOnTouchListener { v, event ->
                binding.root.onTouchEvent(event)
            }
        }

        val desc = data.proxy.desc
        if (desc.isNullOrEmpty()) {
            binding.tvDesc.visibility = View.GONE
        } else {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = data.proxy.desc
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemNodeBinding {
        return ItemNodeBinding.inflate(inflater, parent, false)
    }
}
