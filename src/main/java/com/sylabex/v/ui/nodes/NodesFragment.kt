/*
 * Shows the selectable nodes for the user type passed in the navigation arguments and applies the
 * user's choice. Whenever the app-wide proxy list changes, it is filtered by that user type and
 * resubmitted to the adapter. A tap on a node row runs membership checks: it may show a toast,
 * open a renewal dialog, or select the node and leave the screen.
 */
package com.sylabex.v.ui.nodes

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.sylabex.v.R
import com.sylabex.v.data.NodeProxy
import com.sylabex.v.data.api.Proxy
import com.sylabex.v.databinding.FragmentNodesBinding
import com.sylabex.v.func.checkLogin
import com.sylabex.v.func.NavRouter
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.libs.XRayProxyClient
import com.sylabex.v.ui.dialog.MessageDialogArgs
import com.sylabex.v.ui.view.IncludeTitleBar
import com.sylabex.v.ui.viewmodel.AppViewModel
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding

class NodesFragment : BaseFragment<FragmentNodesBinding>() {

    override val binding: FragmentNodesBinding by viewBinding()

    private val nodeAdapter by lazy {
        NodeAdapter()
    }
    private val args: NodesFragmentArgs by navArgs()

    override fun initView() {
        IncludeTitleBar.bind(binding.includeTitleBar)
            .onBack {
                findNavController().popBackStack()
            }

        binding.rvNodes.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, each resubmitted list redraws without change animations.
        binding.rvNodes.itemAnimator = null
        binding.rvNodes.adapter = nodeAdapter

        // Only NodeProxy rows react to clicks; title rows fall through the when.
        nodeAdapter.setOnItemClick { item, _ ->
            when (item) {
                is NodeProxy -> {
                    onSelectProxy(item.proxy)
                }
            }
        }
    }

    private fun onSelectProxy(proxy: Proxy) {
        // Users who are not VIP never switch nodes here; the toast differs only by whether the
        // tapped node is a VIP node.
        if (!UserConfig.isVip()) {
            if (proxy.isVipProxy()) {
                toast(getString(R.string.free_user_not_change_proxy))
            } else {
                toast(getString(R.string.free_user_only_select_smart))
            }
        } else {
            // A VIP node on an expired account stops the running client before asking the user to
            // pay; the payment screen opens only after the login check passes.
            if (proxy.isVipProxy() && UserConfig.isExpired()) {
                XRayProxyClient.forceStop()
                NavRouter.Dialog.message(
                    this, MessageDialogArgs(
                        getString(R.string.dialog_hint_title),
                        getString(R.string.account_expire_to_pay),
                        getString(R.string.to_pay),
                        showClose = true
                    )
                )
                    .setOnDoneAction {
                        if (checkLogin(this, true)) {
                            NavRouter.Pay.pay(this)
                        }
                    }
            } else {
                // Every other case selects the node and returns to the previous screen.
                AppViewModel.processSelectProxy(proxy)
                findNavController().popBackStack()
            }
        }
    }

    override fun initData() {
        AppViewModel.proxiesLiveData.observe(viewLifecycleOwner) { proxies ->
            val nodes = AppViewModel.getNodesWithUserType(proxies, listOf(args.userType))
            nodeAdapter.submitList(nodes)
        }
    }

    override fun initialize() {
    }
}
