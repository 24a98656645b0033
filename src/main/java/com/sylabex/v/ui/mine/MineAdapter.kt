/*
 * Multi-type list adapter that draws MineItem rows with MineItemViewHolder.
 */
package com.sylabex.v.ui.mine

import com.sylabex.v.data.MineItem
import com.aldavio.base.base.BaseMultiAdapter

class MineAdapter : BaseMultiAdapter() {
    init {
        register(MineItem::class.java, MineItemViewHolder())
    }
}
