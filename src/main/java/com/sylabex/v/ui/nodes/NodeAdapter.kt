/*
 * Lists node rows of two kinds, binding each item with the holder registered for its data class.
 */
package com.sylabex.v.ui.nodes

import com.sylabex.v.data.NodeProxy
import com.sylabex.v.data.NodeProxyTitle
import com.aldavio.base.base.BaseMultiAdapter

class NodeAdapter : BaseMultiAdapter() {
    init {
        register(NodeProxyTitle::class.java, NodeTitleViewHolder())
        register(NodeProxy::class.java, NodeItemViewHolder())
    }
}
