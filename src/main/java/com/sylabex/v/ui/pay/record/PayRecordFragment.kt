/*
 * Lists the user's payment records and lets each order be resumed or cancelled. initialize asks
 * the activity-scoped PayViewModel to fetch records, and the results reach the adapter through
 * payRecordLiveData observed in initData. Adapter callbacks lead to cancelling or continuing a
 * payment. Each network action shows a loading dialog, which is closed once its result arrives.
 */
package com.sylabex.v.ui.pay.record

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.sylabex.v.R
import com.sylabex.v.data.api.OrderInfo
import com.sylabex.v.databinding.FragmentPayRecordBinding
import com.sylabex.v.func.ThreePlatform
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.pay.PayMethodDialog
import com.sylabex.v.ui.pay.PayViewModel
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding

class PayRecordFragment : BaseFragment<FragmentPayRecordBinding>() {

    override val binding: FragmentPayRecordBinding by viewBinding()

    /**
     * Scoped to the host activity, so its data and state are shared with the activity's other
     * fragments.
     */
    private val viewModel: PayViewModel by activityViewModels()

    private val adapter: PayRecordAdapter by lazy {
        PayRecordAdapter()
    }

    override fun initView() {
        binding.includeTitleBar.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.includeTitleBar.tvTitle.text = getString(R.string.pay_record)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        adapter.onOrderPay {
            continuePayOrder(it)
        }
        adapter.onOrderCancel {
            val loadingDialog = showLoading()
            viewModel.orderCancel(it)
                .collectWithOwner(viewLifecycleOwner) { (order, _) ->
                    loadingDialog.dismiss()
                    // The toast appears only when the response's data flag is true; otherwise the
                    // loading dialog just closes.
                    if (order?.data == true) {
                        toast(getString(R.string.order_cancel))
                    }
                }
        }
    }

    private fun continuePayOrder(order: OrderInfo) {
        val paymentId = order.payment_id
        // With no payment id on the order, PayMethodDialog lets the user pick a method. It is
        // given the plan name, amount and trade number. Otherwise the stored id is reused to pay
        // directly.
        if (paymentId == null) {
            PayMethodDialog().apply {
                updateInfo(
                    order.plan.getName(this@PayRecordFragment.requireContext(), order.period),
                    order.total_amount,
                    order.trade_no
                )
            }.show(childFragmentManager, "PayMethodDialog")
        } else {
            val loadingDialog = showLoading()
            viewModel.payOrder(order.trade_no, paymentId.toString())
                .collectWithOwner(viewLifecycleOwner) { (order, error) ->
                    loadingDialog.dismiss()
                    // Set on every result, failed or not.
                    UserConfig.needRefreshUserInfo = true
                    order?.let {
                        ThreePlatform.openBrowser(requireContext(), it.link)
                    } ?: toast(error?.msg.toString())
                }
        }
    }

    override fun initData() {
        viewModel.payRecordLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun initialize() {
        val loadingDialog = showLoading()
        // The dialog closes when the fetch job completes; the list itself updates through
        // initData's observer.
        viewModel.featRecord().invokeOnCompletion {
            loadingDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, but the view does not, so unhooking it lets
        // the old RecyclerView be released.
        binding.rvList.adapter = null
    }
}
