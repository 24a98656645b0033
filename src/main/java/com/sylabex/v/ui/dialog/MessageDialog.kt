/*
 * Shows a message dialog whose title, texts and flags come from navigation arguments, with
 * optional done, cancel and extra-action callbacks set by the caller. The setters and the
 * onDone/onCancel/onOther extensions store callbacks in fields and return the dialog for chaining.
 * Callbacks are read when a button is clicked, but otherTitle is read in initView, so
 * setOtherAction must run before the view is set up. Every button dismisses the dialog before
 * invoking its callback.
 */
package com.sylabex.v.ui.dialog

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.sylabex.v.databinding.DialogMessageBinding
import com.aldavio.base.base.BaseDialog
import com.aldavio.base.ext.dp
import com.aldavio.base.ext.viewBinding

class MessageDialog : BaseDialog<DialogMessageBinding>() {
    private val args by navArgs<MessageDialogArgs>()

    // The binding is inflated through its generated static inflate(LayoutInflater)
    override val binding: DialogMessageBinding by viewBinding()

    /**
     * Null means the matching button only dismisses the dialog.
     */
    private var onDoneAction: (() -> Unit)? = null
    private var onCancelAction: (() -> Unit)? = null

    private var otherTitle: String? = null
    private var onOtherAction: (() -> Unit)? = null

    fun setOnDoneAction(onAction: () -> Unit) = this.apply {
        onDoneAction = onAction
    }

    fun setOnCancelAction(onAction: () -> Unit) = this.apply {
        onCancelAction = onAction
    }

    fun setOtherAction(text: String, onAction: () -> Unit) = this.apply {
        otherTitle = text
        onOtherAction = onAction
    }

    override fun initView() {
        binding.tvDone.setOnClickListener {
            // Dismisses first, then runs the callback, so anything the callback opens appears
            // after this dialog starts closing.
            dismiss()
            onDoneAction?.invoke()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
            onCancelAction?.invoke()
        }

        // Visible only for a non-null, non-empty title; for example, setOtherAction("", action)
        // keeps the button hidden even though the action is stored.
        binding.tvOtherAction.isVisible = !otherTitle.isNullOrEmpty()
        otherTitle?.let {
            binding.tvOtherAction.text = it
        }
        binding.tvOtherAction.setOnClickListener {
            dismiss()
            onOtherAction?.invoke()
        }

        binding.ivClose.isVisible = args.showClose
        // The close icon reuses the cancel callback, so closing and cancelling end the same way.
        binding.ivClose.setOnClickListener {
            dismiss()
            onCancelAction?.invoke()
        }
    }

    override fun initData() {
        binding.tvDialogTitle.text = args.title
        binding.tvDialogContent.text = args.content
        binding.tvDone.text = args.done
        // Hint and cancel are hidden when their argument is null or empty, but their text is still
        // assigned.
        binding.tvDialogHint.isVisible = !args.hint.isNullOrEmpty()
        binding.tvDialogHint.text = args.hint
        binding.tvCancel.isVisible = !args.cancel.isNullOrEmpty()
        binding.tvCancel.text = args.cancel
    }

    override fun outsideCancel() = args.cancelable

    override fun widthMargin() = 40.dp

    override fun isFullWidth() = true

}

/**
 * Same as setOnDoneAction but with an explicit MessageDialog return type, for chains such as
 * dialog.onDone { }.onCancel { }.
 */
fun MessageDialog.onDone(onAction: () -> Unit): MessageDialog {
    setOnDoneAction(onAction)
    return this
}

fun MessageDialog.onCancel(onAction: () -> Unit): MessageDialog {
    setOnCancelAction(onAction)
    return this
}

fun MessageDialog.onOther(
    text: String,
    onAction: () -> Unit
): MessageDialog {
    setOtherAction(text, onAction)
    return this
}
