/*
 * Shows the chosen plan and price, lists payment methods from the activity-scoped PayViewModel,
 * and pays the order with the selected method. A caller stores the plan name, price in cents and
 * order id through updateInfo, which showPayInfo then renders. initData loads the methods, and
 * showMethod marks one as selected and stores it in currentPayMethod. Tapping pay sends the order
 * id and that method's id to payOrder, then opens the returned link in a browser.
 */
package com.sylabex.v.ui.pay

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sylabex.v.data.api.Payment
import com.sylabex.v.databinding.DialogPayMethodBinding
import com.sylabex.v.func.ThreePlatform
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.libs.showLoading
import com.aldavio.base.base.BaseDialog
import com.aldavio.base.ext.ViewBindingDelegate
import com.aldavio.base.ext.formatCent
import com.aldavio.base.ext.toast
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class PayMethodDialog : BaseDialog<DialogPayMethodBinding>() {

    override val binding: DialogPayMethodBinding
            by ViewBindingDelegate({ requireContext() }, { viewLifecycleOwner.lifecycle }, DialogPayMethodBinding::inflate)

    /**
     * Scoped to the host activity, so other screens of the same activity share this instance.
     */
    private val payViewMode by activityViewModels<PayViewModel>()
    private val adapter by lazy { PayMethodAdapter() }


    /**
     * These start empty or zero, so the info rows still render if updateInfo was never called.
     */
    private val planName = AtomicReference<String>("")
    private val payPrice = AtomicInteger(0)
    private val currentOrder = AtomicReference<String>("")
    /**
     * Stays null until showMethod first runs; after that it holds a copy whose isSelect is true.
     */
    private val currentPayMethod = AtomicReference<Payment?>(null)


    override fun isFullHeight(): Boolean {
        return true
    }

    override fun isFullWidth(): Boolean {
        return true
    }


    override fun initView() {
        // A tap on the dimmed area outside the card dismisses the dialog.
        binding.root.setOnClickListener {
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The empty listener consumes taps inside the card so they do not reach root and dismiss
        // the dialog.
        binding.layoutContent.setOnClickListener {

        }

        binding.tvPay.setOnClickListener {
            startPay()
        }
    }

    private fun startPay() {
        val currentOrder = currentOrder.get()
        // No method is picked until the list has loaded.
        val currentPayMethod = currentPayMethod.get() ?: return
        val dialog = showLoading()
        // The pair's first item carries the pay link and its second carries the error message;
        // user info is flagged for refresh on both outcomes.
        payViewMode.payOrder(currentOrder, currentPayMethod.id.toString()).collectWithOwner(viewLifecycleOwner) { payment ->
            dialog.dismiss()
            UserConfig.needRefreshUserInfo = true
            if (payment.first == null) {
                toast("${payment.second?.msg}")
            } else {
                ThreePlatform.openBrowser(requireContext(), payment.first!!.link)
                dismiss()
            }
        }
    }

    override fun initData() {
        binding.rvPayMethodList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPayMethodList.adapter = adapter
        // Disabling animations stops rows from animating each time a new selection list is
        // submitted.
        binding.rvPayMethodList.itemAnimator = null

        // The tapped item is stored first, so showMethod re-marks the adapter's current list by
        // its id.
        adapter.setOnItemClick { data, _ ->
            currentPayMethod.set(data)
            showMethod(adapter.currentList)
            showPayInfo()
        }

        featMethodData()
        showPayInfo()
    }

    // 展示支付套餐信息
    private fun showPayInfo() {
        binding.tvProductValue.text = planName.get()
        // payPrice is held in cents; formatCent turns it into the shown amount.
        binding.tvPriceValue.text = "¥ ${payPrice.get().formatCent()}"
    }

    fun updateInfo(planName: String, payPrice: Int, order: String) {
        this.planName.set(planName)
        this.payPrice.set(payPrice)
        this.currentOrder.set(order)
    }


    private fun featMethodData() {
        payViewMode.paymentMethod().collectWithOwner(viewLifecycleOwner) { data ->
            data?.let {
                binding.tvRemarkValue.text = it.remark
                showMethod(it.payment)
            }
        }
    }


    // 展示支付方式
    private fun showMethod(methods: List<Payment>) {
        // Example: for methods [A, B, C] with none picked, A is marked; after C is tapped, only C
        // is marked. If the picked id is absent, none is marked and the old pick is kept.
        val data = methods.mapIndexed { index, payment ->
            if (currentPayMethod.get() == null) {
                payment.copy(isSelect = index == 0)
            } else {
                payment.copy(isSelect = currentPayMethod.get()!!.id == payment.id)
            }
        }
        val selectPayMethod = data.find { it.isSelect }
        selectPayMethod?.let {
            currentPayMethod.set(it)
            showPayInfo()
        }

        adapter.submitList(data)
    }
}
