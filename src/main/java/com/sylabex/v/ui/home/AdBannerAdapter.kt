/*
 * Shows banner ads from a list of ADContent in a carousel. onCreateHolder inflates one item layout
 * per holder, and onBindView fills it by loading the ad's logo into the image view and showing the
 * caption only when text is present.
 */
package com.sylabex.v.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.sylabex.v.data.ADContent
import com.sylabex.v.databinding.ItemBannerAdBinding
import com.youth.banner.adapter.BannerAdapter

class AdBannerAdapter(list: List<ADContent>) : BannerAdapter<ADContent, AdBannerViewHolder>(list) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): AdBannerViewHolder {
        val binding = ItemBannerAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdBannerViewHolder(binding)
    }

    override fun onBindView(holder: AdBannerViewHolder?, data: ADContent?, position: Int, size: Int) {

        val bind = holder?.binding
        if (bind != null) {
            // Null data returns before any view is touched, so the holder keeps whatever it last
            // showed.
            if (data == null) return
            val url = data.logo
            bind.ivAdImg.apply {
                // The load is enqueued rather than awaited, so the image appears once Coil
                // finishes.
                Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).target(this).build())
            }
            val content = data.content
            // The text is also cleared before hiding, so a reused holder never keeps an old
            // caption.
            if (content.isNullOrEmpty()) {
                bind.tvTitle.text = ""
                bind.tvTitle.isGone = true
            } else {
                bind.tvTitle.isVisible = true
                bind.tvTitle.text = data.content
            }
        }
    }
}
