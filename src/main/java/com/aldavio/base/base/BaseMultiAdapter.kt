/*
 * Adapter for mixed row types: register pairs a row class with an OnMultiBindHolder, and the index
 * of that pair in holders becomes the view type. onCreateViewHolder and onBindViewHolder look the
 * holder up by that index, and list submission diffs through dispatchDiff.
 */
package com.aldavio.base.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Creates and binds the rows of one [MultiItem] class for [BaseMultiAdapter].
 */
interface OnMultiBindHolder<T : MultiItem, VB : ViewBinding> {
    fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    fun onBind(binding: VB, data: T, position: Int)
}

/**
 * A list adapter of several row types: each row is bound by the holder registered for its class.
 */
abstract class BaseMultiAdapter : RecyclerView.Adapter<BindingViewHolder<ViewBinding>>() {
    private val holders = ArrayList<Pair<Class<*>, OnMultiBindHolder<MultiItem, ViewBinding>>>()

    var currentList: List<MultiItem> = emptyList()
        private set

    private var onItemClick: ((MultiItem, Int) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    fun <T : MultiItem, VB : ViewBinding> register(clazz: Class<T>, holder: OnMultiBindHolder<T, VB>) {
        // The cast drops the holder's types; getItemViewType only gives a holder rows of exactly
        // its registered class.
        holders.add(clazz to holder as OnMultiBindHolder<MultiItem, ViewBinding>)
    }

    fun getItem(position: Int): MultiItem = currentList[position]

    fun submitList(list: List<MultiItem>?) {
        val old = currentList
        currentList = list?.toList() ?: emptyList()
        dispatchDiff(old, currentList)
    }

    fun setOnItemClick(call: (MultiItem, Int) -> Unit) {
        onItemClick = call
    }

    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Matches the exact runtime class, so a subclass of a registered class isn't matched.
        // Every row class must be registered, because -1 is no index into holders; when a class is
        // registered twice, the first registration wins.
        return holders.indexOfFirst { it.first == item.javaClass }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> {
        val binding = holders[viewType].second.onCreateViewBinding(LayoutInflater.from(parent.context), parent)
        val holder = BindingViewHolder(binding)
        binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(getItem(position), position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int) {
        holders[holder.itemViewType].second.onBind(holder.binding, getItem(position), position)
    }
}
