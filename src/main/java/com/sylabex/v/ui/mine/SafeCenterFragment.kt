/*
 * Shows the account security menu as a list and sends each tapped item to a screen or action based
 * on its type. The list comes from the activity-scoped SafeViewModel and is rebuilt each time the
 * shared user info changes. This keeps the email and user-name entries in step with the current
 * account. Logging out shows a loading dialog until the logout flow delivers a result, then routes
 * to the logged-out screen.
 */
package com.sylabex.v.ui.mine

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.sylabex.v.R
import com.sylabex.v.data.SafeItem
import com.sylabex.v.databinding.FragmentSafeBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.func.checkLogin
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.libs.showLoading
import com.sylabex.v.ui.view.IncludeTitleBar
import com.sylabex.v.ui.viewmodel.AppViewModel
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.ViewBindingDelegate
import com.aldavio.base.ext.toast

/**
 * describe:我的 - 安全中心
 */
class SafeCenterFragment : BaseFragment<FragmentSafeBinding>() {

    override val binding by ViewBindingDelegate<FragmentSafeBinding>(
        { requireContext() },
        { viewLifecycleOwner.lifecycle }
    ) { FragmentSafeBinding.inflate(it) }
    private val safeAdapter by lazy { SafeAdapter() }
    /**
     * Activity scope means this instance, and the list it last posted, outlives this fragment's
     * view and is shared with other fragments in the same activity.
     */
    private val safeViewModel: SafeViewModel by activityViewModels()

    override fun initialize() {
    }

    override fun initView() {
        IncludeTitleBar.bind(binding.headerTitle)
            .onBack { findNavController().popBackStack() }

        binding.rvSafe.layoutManager= LinearLayoutManager(requireContext())
        binding.rvSafe.adapter=safeAdapter
    }

    override fun initData() {
        // Bound to the view lifecycle, so the observer goes away with the view and does not pile
        // up when the view is recreated.
        safeViewModel.mineLiveData.observe(viewLifecycleOwner){
            safeAdapter.submitList(it)
        }

        AppViewModel.userInfoLiveData.observe(viewLifecycleOwner){
            // A null user info gives empty strings, so both bind entries show as unbound.
            val email = it?.email.orEmpty()
            val userName = it?.user_name.orEmpty()
            safeViewModel.initMenu(requireContext(), email, userName)
        }

        safeAdapter.setOnItemClick { data, _ ->
            when (data.type) {
                //修改密码
                SafeItem.TYPE_UPDATE_PWD -> {
                    NavRouter.Login.forget(this)
                }

                //设备管理
                SafeItem.TYPE_DEVICE -> {
                    NavRouter.Mine.devices(this)
                }

                //绑定邮箱
                SafeItem.TYPE_BIND_EMAIL -> {
                    // Stops here unless checkLogin(true) passes, before any bind screen or toast
                    // is shown.
                    if (!checkLogin(true)) return@setOnItemClick
                    // The hint carries the bound value: an empty hint opens the bind screen, while
                    // a value such as an email address only shows the already-bound toast.
                    if (data.hint.isEmpty()) {
                        NavRouter.Login.bindEmail(this)
                    } else {
                        toast(getString(R.string.already_bind_email))
                    }
                }
                //绑定用户名
                SafeItem.TYPE_BIND_USERNAME->{
                    if (!checkLogin(true)) return@setOnItemClick
                    if (data.hint.isEmpty()) {
                        NavRouter.Login.bindUserName(this)
                    } else {
                        toast(getString(R.string.already_bind_user_name))
                    }
                }

                SafeItem.TYPE_EXIT->{
                    logout()
                }
            }

        }
    }

    private fun logout(){
        val dialog= showLoading()
        // The dialog is dismissed and navigation happens inside the collect callback, so both wait
        // for the logout flow to emit.
        AppViewModel.logout().collectWithOwner(viewLifecycleOwner) {
            dialog.dismiss()
            NavRouter.Login.noLogin(this, false)
        }
    }


}
