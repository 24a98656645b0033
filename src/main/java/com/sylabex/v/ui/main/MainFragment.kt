/*
 * Hosts the main tabbed pager and shows two one-off dialogs over it: a notification and an
 * app-update prompt. initView wires the back press and the tabs, and initData subscribes to the
 * notification flow and to the version LiveData. initialize starts the version check, whose result
 * reaches that LiveData observer. Two flags keep each dialog to at most one showing per fragment
 * instance.
 */
package com.sylabex.v.ui.main

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.sylabex.v.R
import com.sylabex.v.databinding.FragmentMainBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.func.ThreePlatform
import com.sylabex.v.libs.collectWithOwner
import com.sylabex.v.ui.dialog.MessageDialogArgs
import com.sylabex.v.ui.dialog.NotifyViewModel
import com.sylabex.v.ui.view.NavTabLayout
import com.sylabex.v.ui.viewmodel.AppViewModel
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.addOnBackPressedCallback
import com.aldavio.base.ext.viewBinding
import java.util.concurrent.atomic.AtomicBoolean

class MainFragment : BaseFragment<FragmentMainBinding>() {

    // view扩展代理
    override val binding: FragmentMainBinding by viewBinding()

    //----------通知与版本更新相关---------
    private val notifyViewModel by activityViewModels<NotifyViewModel>()
    /**
     * These are plain fields, not saved state, so a recreated fragment starts with both false and
     * each dialog can appear again.
     */
    private val showNotify: AtomicBoolean = AtomicBoolean(false)
    private val showVersionUpdate: AtomicBoolean = AtomicBoolean(false)

    override fun initView() {
        // Back press finishes the whole activity instead of popping back. The callback is tied to
        // the view lifecycle, so it goes away with the view.
        addOnBackPressedCallback(true, viewLifecycleOwner) {
            // finish 结束当前Activity
            requireActivity().finish()
        }

        NavTabLayout.bind(
            fragment = this,
            tabLayout = binding.tabLayout,
            viewPager = binding.vpMain
        )
    }

    override fun initData() {
        //通知弹窗
        notifyViewModel.notify.collectWithOwner(viewLifecycleOwner) {
            // Null emissions are ignored. The first non-null pair supplies the dialog's two
            // arguments, and later pairs are dropped once the flag is set.
            if (it != null) {
                // 显示对话框 只显示一次
                if (showNotify.get() == false) {
                    NavRouter.Dialog.notify(this, it.first, it.second)
                    showNotify.set(true)
                }
            }
        }
        //版本更新检测
        AppViewModel.appVersionLiveData.observe(viewLifecycleOwner, Observer {
            // The body text puts the version and its description on two lines; for example,
            // version 2.1 gives "2.1" and then its notes.
            if (it != null && it.hasNewVersion()) {
                // A forced update leaves the cancel text empty; a normal update offers a wait
                // option and may be cancelled from outside.
                val dialogArgs = if (it.isForceUpdate()) {
                    //强制更新对话框
                    MessageDialogArgs(
                        getString(R.string.force_version_update_title),
                        "${it.version}\n${it.describe}",
                        getString(R.string.update),
                        "",
                        ""
                    )
                } else {
                    //普通更新对话框
                    MessageDialogArgs(
                        getString(R.string.new_version_update_title),
                        "${it.version}\n${it.describe}",
                        getString(R.string.update),
                        "",
                        getString(R.string.version_update_wait),
                        cancelable = true
                    )
                }
                // 显示对话框 之跳转一次
                if (showVersionUpdate.get() == false) {
                    // The arguments are built on every emission, but only the first emission past
                    // this check opens the dialog.
                    val messageDialog = NavRouter.Dialog.message(this, dialogArgs)
                    messageDialog.setOnDoneAction {
                        // The download address is read from the same version object that built the
                        // dialog.
                        ThreePlatform.openBrowser(requireContext(), it.dow_address)
                    }
                    showVersionUpdate.set(true)
                }
            }
        })
    }


    /**
     * The result arrives later through the appVersionLiveData observed in initData.
     */
    override fun initialize() {
        //获取最新版本
        AppViewModel.checkVersion()
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView() so the pager releases its adapter while the
        // binding is still in reach.
        binding.vpMain.adapter = null
        super.onDestroyView()
    }
}
