/*
 * RecyclerView plumbing for view-binding rows: BindingViewHolder carries the binding, and
 * dispatchDiff turns a list swap into item-level updates. BaseItemAdapter keeps a copy of the
 * submitted list, builds holders through the subclass's viewBinding and routes row taps to the
 * click listener. singleSelect flips the selection flags of currentList items in place.
 */
package com.aldavio.base.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

/**
 * Rows are compared with equals, so a submitted list rebinds only the rows that changed.
 */
internal fun <T> RecyclerView.Adapter<*>.dispatchDiff(old: List<T>, new: List<T>) {
    /**
     * Both callbacks use equals, so a data class row with one changed field counts as removed and
     * inserted, not changed. The diff runs on the calling thread.
     */
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]
    }).dispatchUpdatesTo(this)
}

/**
 * A list adapter of one row type. A tap on a row's root calls the setOnItemClick listener; a row
 * may replace that listener in onBindViewHolder and call callItemClick itself.
 */
abstract class BaseItemAdapter<T : Item, VB : ViewBinding> : RecyclerView.Adapter<BindingViewHolder<VB>>() {
    lateinit var context: Context
        private set

    var currentList: List<T> = emptyList()
        private set

    private var onItemClick: ((T, Int) -> Unit)? = null

    abstract fun viewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun onBindViewHolder(binding: VB, position: Int)

    fun getItem(position: Int): T = currentList[position]

    fun submitList(list: List<T>?) {
        val old = currentList
        // Copies the list so that later changes to the caller's list can't alter currentList
        // behind the diff; null clears all rows.
        currentList = list?.toList() ?: emptyList()
        dispatchDiff(old, currentList)
    }

    fun setOnItemClick(call: (T, Int) -> Unit) {
        onItemClick = call
    }

    protected fun callItemClick(item: T, position: Int) {
        onItemClick?.invoke(item, position)
    }

    override fun getItemCount(): Int = currentList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        context = parent.context
        val holder = BindingViewHolder(viewBinding(LayoutInflater.from(parent.context), parent))
        holder.binding.root.setOnClickListener {
            // The position is read at tap time, not at bind time, so a tap after inserts or
            // removals reports the row's current index; NO_POSITION appears while the row is being
            // removed.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) callItemClick(getItem(position), position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        onBindViewHolder(holder.binding, position)
    }
}

/**
 * Selects the row at [position] and clears every other row; the caller redraws the list.
 */
fun <T : Item> BaseItemAdapter<T, *>.singleSelect(position: Int, isSelect: T.() -> Boolean, setSelect: T.(Boolean) -> Unit) {
    currentList.forEachIndexed { index, item ->
        val select = index == position
        if (item.isSelect() != select) item.setSelect(select)
    }
}
