/*
 * Shows payment types as a one-row grid and plans as a vertical list, both filled from LiveData on
 * a PayViewModel shared at activity scope. Picking a type marks it selected and passes it to the
 * view model; tapping a plan places an order and opens PayMethodDialog when an order id comes
 * back. initData wires the observers, then starts loading plans behind a loading dialog.
 */
package com.sylabex.v.ui.pay

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sylabex.v.R
import com.sylabex.v.data.api.PlanInfo
import com.sylabex.v.databinding.FragmentPayBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.view.IncludeTitleBar
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.base.singleSelect
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding
import kotlin.math.max

class PayFragment : BaseFragment<FragmentPayBinding>() {

    override val binding: FragmentPayBinding by viewBinding()

    private val payViewMode by activityViewModels<PayViewModel>()

    private val payTabAdapter by lazy {
        PayTabAdapter()
    }

    private val payItemAdapter by lazy {
        PayItemAdapter()
    }


    override fun initView() {
        IncludeTitleBar.bind(binding.includeTitleBar).onBack {
            findNavController().popBackStack()
        }.menu(getString(R.string.pay_record)) {
            NavRouter.Pay.payRecord(this@PayFragment)
        }

        binding.rvPayType.itemAnimator = null
        binding.rvPayType.adapter = payTabAdapter
        // The two lambdas read and write each item's isSelect flag; because the items change in
        // place, notifyDataSetChanged is needed to redraw the rows.
        payTabAdapter.setOnItemClick { data, pos ->
            payTabAdapter.singleSelect(pos, { isSelect }, { isSelect = it })
            payTabAdapter.notifyDataSetChanged()
            payViewMode.onSelectPayType(data)
        }

        binding.rvPayPrice.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPayPrice.itemAnimator = null
        binding.rvPayPrice.adapter = payItemAdapter
        payItemAdapter.setOnItemClick { data, _ ->
            payPlay(data)
        }
    }

    private fun payPlay(data: PlanInfo) {
        // 处理下单点击
        val dialog = showLoading()
        payViewMode.placeOrder(data).collectWithOwner(viewLifecycleOwner) {
            dialog.dismiss()
            // The result pair holds the order id first and an error with a msg second; a null or
            // empty id shows that message instead of the dialog.
            if (it.first.isNullOrEmpty()) {
                toast(it.second?.msg.toString())
            } else {
                showPayMethodDialog(data, it.first ?: "")
            }
        }
    }

    fun showPayMethodDialog(data: PlanInfo, order: String) {
        PayMethodDialog().apply {
            // The dialog gets the plan's localized name, its price and the new order id before it
            // is shown.
            updateInfo(data.getName(this@PayFragment.requireContext()), data.price, order)
        }.show(childFragmentManager, "PayMethodDialog")
    }

    override fun initData() {
        payViewMode.payTypesLiveData.observe(viewLifecycleOwner) {
            // The span count equals the number of types, so they share one row: 3 types give 3
            // columns. max keeps an empty list at 1, since GridLayoutManager rejects a span count
            // below 1.
            binding.rvPayType.layoutManager =
                GridLayoutManager(requireContext(), max(it.size, 1))
            payTabAdapter.submitList(it)
        }

        payViewMode.payPricesLiveData.observe(viewLifecycleOwner) {
            payItemAdapter.submitList(it)
        }

        // 加载数据
        val dialog = showLoading()
        // The loading dialog closes when the returned job completes, whether it succeeds or fails.
        payViewMode.featPlan().invokeOnCompletion {
            dialog.dismiss()
        }
    }

    override fun initialize() = Unit
}
