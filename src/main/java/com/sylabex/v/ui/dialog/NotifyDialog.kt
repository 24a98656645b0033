package com.sylabex.v.ui.dialog

import android.view.LayoutInflater
import java.lang.reflect.Method
import androidx.navigation.NavArgsLazy
import com.sylabex.v.databinding.DialogNotifyBinding
import com.aldavio.base.base.BaseDialog
import com.aldavio.base.ext.ViewBindingDelegate
import com.aldavio.base.ext.dp

class NotifyDialog : BaseDialog<DialogNotifyBinding>() {

    // The binding's static inflate(LayoutInflater) is looked up once and invoked reflectively
    override val binding by DialogNotifyBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java)
        .let<Method, ViewBindingDelegate<DialogNotifyBinding>> { inflateMethod ->
            ViewBindingDelegate(
                { requireContext() },
                { viewLifecycleOwner.lifecycle },
                { inflater: LayoutInflater -> inflateMethod.invoke(null, inflater) as DialogNotifyBinding }
            )
        }

    /**
     * Arguments are parsed on first access to args, not when the dialog is constructed. If the
     * dialog is shown without arguments, the first read in initData throws IllegalStateException.
     */
    private val args by NavArgsLazy(NotifyDialogArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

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

    override fun widthMargin(): Int = 35.dp

}
