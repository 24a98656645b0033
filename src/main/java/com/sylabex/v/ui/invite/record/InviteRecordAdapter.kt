/*
 * Adapter that shows invite records as rows with the user's email, creation time and reward.
 * BaseItemAdapter calls viewBinding to inflate each row, then onBindViewHolder to fill that row
 * from the item at its position.
 */
package com.sylabex.v.ui.invite.record

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sylabex.v.R
import com.sylabex.v.data.api.InviteInfo
import com.sylabex.v.databinding.ItemInviteRecordBinding
import com.aldavio.base.base.BaseItemAdapter
import com.aldavio.base.ext.formatSecondDate

class InviteRecordAdapter : BaseItemAdapter<InviteInfo, ItemInviteRecordBinding>() {
    override fun onBindViewHolder(binding: ItemInviteRecordBinding, position: Int) {
        val item = getItem(position)
        binding.run {
            tvUser.text = item.email
            // The newline in the pattern splits date and time onto two lines within tvTime.
            tvTime.text = item.created_at.formatSecondDate("yyyy-MM-dd\nHH:mm:ss")
            tvReward.text = context.getString(R.string.format_hour,item.get_amount.toString())
        }
    }

    /**
     * Passing false leaves attaching the row to the RecyclerView.
     */
    override fun viewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemInviteRecordBinding =
        ItemInviteRecordBinding.inflate(inflater, parent, false)
}
