/*
 * Shows a dialog whose title and content come from its navigation arguments. It has a close button
 * that dismisses it. The three overrides hand width and cancel settings to BaseDialog.
 */
package com.sylabex.v.ui.dialog

import androidx.navigation.fragment.navArgs
import com.sylabex.v.databinding.DialogNotifyBinding
import com.aldavio.base.base.BaseDialog
import com.aldavio.base.ext.dp
import com.aldavio.base.ext.viewBinding

class NotifyDialog : BaseDialog<DialogNotifyBinding>() {

    // The binding's static inflate(LayoutInflater) is looked up once and invoked reflectively
    override val binding: DialogNotifyBinding by viewBinding()

    /**
     * Read lazily on first use, so the args are first resolved inside initData.
     */
    private val args by navArgs<NotifyDialogArgs>()

    override fun initData() {
        binding.tvTitle.setText(args.title)
        binding.tvContent.setText(args.content)
    }

    override fun initView() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun outsideCancel(): Boolean = false

    override fun isFullWidth(): Boolean = true

    /**
     * Passes 35.dp as this dialog's width margin to BaseDialog.
     */
    override fun widthMargin(): Int = 35.dp

}
