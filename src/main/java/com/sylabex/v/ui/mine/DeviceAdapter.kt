/*
 * Binds DeviceItem rows that show each device name and an action label. The current device gets a
 * grey label; every other device gets a coloured unbind label whose tap forwards that item to the
 * callback set through setOnUnBind.
 */
package com.sylabex.v.ui.mine

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.sylabex.v.R
import com.sylabex.v.data.DeviceItem
import com.sylabex.v.databinding.ItemDevicesBinding
import com.aldavio.base.base.BaseItemAdapter

class DeviceAdapter : BaseItemAdapter<DeviceItem, ItemDevicesBinding>() {

    /**
     * Null until setOnUnBind is called; taps before that do nothing.
     */
    private var onUnBindCall: ((DeviceItem) -> Unit)? = null

    fun setOnUnBind(call: (DeviceItem) -> Unit) {
        this.onUnBindCall = call
    }

    override fun onBindViewHolder(binding: ItemDevicesBinding, position: Int) {
        val item = getItem(position)
        binding.tvDeviceName.text = item.getDeviceName(context)
        // The current device gets a grey label and no unbind listener, also on a recycled row.
        if (item.isCurrent()) {
            binding.tvUbBind.text = context.getString(R.string.current_device)
            binding.tvUbBind.setTextColor(Color.GRAY)
            binding.tvUbBind.setOnClickListener(null)
        } else {
            binding.tvUbBind.text = context.getString(R.string.un_bind)
            binding.tvUbBind.setTextColor(
                Color.parseColor("#2993FF")
            )
            binding.tvUbBind.setOnClickListener {
                // The callback is read at tap time, so one set after binding still receives the
                // click.
                onUnBindCall?.invoke(item)
            }
        }
    }

    override fun viewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDevicesBinding {
        return ItemDevicesBinding.inflate(inflater, parent, false)
    }
}
