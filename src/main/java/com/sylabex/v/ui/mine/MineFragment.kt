/*
 * Shows the "mine" screen: a title bar and a list whose rows, when tapped, open other screens,
 * links, the clipboard or a version check, depending on the row's type. initData requests common
 * info and then attaches three observers. Two watch user info: one sets the login-id label and the
 * other rebuilds the list. The third watches the mine list and hands it to the adapter. onResume
 * asks for fresh user info each time, so both user-info observers run again whenever that data
 * changes.
 */
package com.sylabex.v.ui.mine

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sylabex.v.R
import com.sylabex.v.data.MineItem
import com.sylabex.v.databinding.FragmentMineBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.func.ThreePlatform
import com.sylabex.v.func.checkLogin
import com.sylabex.v.func.config.LoginType
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.ui.view.IncludeTitleBar
import com.sylabex.v.ui.viewmodel.AppViewModel
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.toast
import com.aldavio.base.util.CopyUtils
import com.aldavio.base.ext.viewBinding

class MineFragment : BaseFragment<FragmentMineBinding>() {

    // 通过反射调用生成的 inflate 方法创建绑定
    override val binding: FragmentMineBinding by viewBinding()

    private val mineAdapter by lazy { MineAdapter() }
    /**
     * Scoped to the activity, so other fragments of the same activity get this same MineViewModel
     * instance.
     */
    private val mineViewModel: MineViewModel by activityViewModels()

    override fun initialize() {

    }

    override fun initView() {
        IncludeTitleBar.bind(binding.headerTitle).singleTitle()
        binding.rvMine.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMine.adapter = mineAdapter
        // Rows arrive untyped, so the safe cast makes any row that is not a MineItem a no-op.
        mineAdapter.setOnItemClick { item, _ ->
            (item as? MineItem)?.let {
                when (item.type) {
                    // 未登录
                    MineItem.TYPE_LOGIN -> NavRouter.Login.noLogin(this, true)
                    // 支付购买
                    MineItem.TYPE_PAY -> {
                        // When checkLogin returns false, return@let leaves only the click lambda,
                        // so navigation is skipped and no other row is affected.
                        if (!checkLogin(this, true)) return@let
                        NavRouter.Pay.pay(this)
                    }
                    // 账号安全
                    MineItem.TYPE_SAFE -> NavRouter.Mine.safe(this)
                    // 邀请
                    MineItem.TYPE_INVITE -> {
                        if (!checkLogin(this, true)) return@let
                        NavRouter.Invite.invite(this)
                    }
                    // 切换语言
                    MineItem.TYPE_LANGUAGE -> NavRouter.Mine.language(this)
                    // 联系客服
                    MineItem.TYPE_SERVER -> {
                        // The service link comes from user info, and a null result or empty
                        // cainiao_kefu shows a failure toast instead of opening the browser.
                        AppViewModel.featUserInfo {
                            if (it == null || it.cainiao_kefu.isNullOrEmpty()) {
                                toast(getString(R.string.get_information_failed))
                            } else {
                                ThreePlatform.openBrowser(requireContext(), it.cainiao_kefu)
                            }
                        }
                    }
                    // 加入群组
                    MineItem.TYPE_TG -> {
                        // This row and the email, website and question rows each read common info
                        // through a callback and silently do nothing when it is null or the needed
                        // field is empty.
                        mineViewModel.getCommonInfo {
                            if (it != null && !it.tg_group.isNullOrEmpty()) {
                                ThreePlatform.openTG(this, it.tg_group)
                            }
                        }
                    }
                    // 防丢失
                    MineItem.TYPE_LOSS -> NavRouter.Mine.loss(this)
                    // 复制邮箱
                    MineItem.TYPE_APP_EMAIL -> {
                        mineViewModel.getCommonInfo { comm ->
                            if (comm != null && !comm.contact_email.isNullOrEmpty()) {
                                // The success toast appears only when CopyUtils.copy returns true.
                                if (CopyUtils.copy(
                                        requireContext(),
                                        comm.contact_email,
                                        ""
                                    )
                                ) {
                                    toast(getString(R.string.copy_email_success))
                                }
                            }
                        }
                    }
                    // 跳转官网
                    MineItem.TYPE_TO_WEBSITE -> {
                        mineViewModel.getCommonInfo { comm ->
                            if (comm != null && !comm.official_website_uRL.isNullOrEmpty()) {
                                ThreePlatform.openBrowser(
                                    requireContext(),
                                    comm.official_website_uRL
                                )
                            }
                        }
                    }
                    // 常见问题
                    MineItem.TYPE_QUESTION -> {
                        mineViewModel.getCommonInfo { comm ->
                            if (comm != null && !comm.questions_url.isNullOrEmpty()) {
                                ThreePlatform.openBrowser(
                                    requireContext(),
                                    comm.questions_url
                                )
                            }
                        }
                    }

                    // 版本更新
                    MineItem.TYPE_VERSION -> {
                        AppViewModel.checkVersion()
                    }
                }
            }
        }
    }

    override fun initData() {
        // Called once per view setup with no callback, before any observer is attached.
        mineViewModel.getCommonInfo()
        AppViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Only the Guest and Account login types set the label, so any other type leaves
                // tvLoginId as it was; an Account user gets the VIP format only when user_type is
                // exactly "pay".
                when (UserConfig.getLoginType()) {
                    LoginType.Guest.type -> {
                        binding.tvLoginId.text = getString(R.string.guest_user_format, it.user_id.toString())
                    }
                    LoginType.Account.type -> {
                        if (it.user_type == "pay") {
                            binding.tvLoginId.text = getString(R.string.vip_user_format, it.user_id.toString())
                        } else {
                            binding.tvLoginId.text = getString(R.string.normal_user_format, it.user_id.toString())
                        }
                    }
                }
            }
        }
        mineViewModel.mineLiveData.observe(viewLifecycleOwner) {
            // Every new list resets the scroll position to the first row before the adapter
            // receives it.
            binding.rvMine.scrollToPosition(0)
            mineAdapter.submitList(it)
        }
        // Unlike the first observer, this one also runs on null values. It rebuilds the list from
        // UserConfig.isAccountLogin() rather than from the emitted user info.
        AppViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            mineViewModel.initMine(requireContext(), UserConfig.isAccountLogin())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, for example after a login or pay screen closes,
        // so the label and list are derived again from current data.
        AppViewModel.refreshUserInfo()
    }

}
