/*
 * Holds the binding of an ad banner row, so an adapter can set its views without looking them up
 * by id.
 */
package com.sylabex.v.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.sylabex.v.databinding.ItemBannerAdBinding

class AdBannerViewHolder(val binding: ItemBannerAdBinding) : RecyclerView.ViewHolder(binding.root)
