/*
 * Drives the home screen of a VPN client: a connect toggle with status and timer, the current node
 * name and hint, a list of home nodes, rule and global mode tabs, a rotating tips view and an ad
 * banner. initialize asks AppViewModel to load proxies, tips and ads. initView wires the click
 * handlers and starts a loading animation. initData attaches small function-class observers to
 * XRayProxyClient and AppViewModel LiveData, and each observer writes its value into the binding.
 * A tap on the toggle goes through connectCurrentProxy, which picks the VIP or free connect path;
 * VIP gating sends the user to the pay or login screen through VipProxyAction.
 */
package com.sylabex.v.ui.home

import Epic.ProtectApp.ResourceCompatbc
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sylabex.v.R
import com.sylabex.v.data.ADContent
import com.sylabex.v.data.HomeNode
import com.sylabex.v.data.api.Nodes
import com.sylabex.v.data.api.Proxy
import com.sylabex.v.data.api.UserInfo
import com.sylabex.v.databinding.FragmentHomeBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.func.ThreePlatform
import com.sylabex.v.func.config.NodeConfig
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.libs.ILogger
import com.sylabex.v.libs.SimLog
import com.sylabex.v.libs.VPNMode
import com.sylabex.v.libs.XRayProxyClient
import com.sylabex.v.ui.viewmodel.AppViewModel
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.formatSecondDate
import com.aldavio.base.ext.toTime
import com.aldavio.base.ext.toast
import com.aldavio.base.ext.viewBinding
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    companion object {
        init {
            ResourceCompatbc.d()
        }
    }

    override val binding: FragmentHomeBinding by viewBinding()

    private val homeNodeAdapter by lazy { HomeNodeAdapter() }

    private val bannerAdAdapter by lazy { AdBannerAdapter(ArrayList()) }

    private val log: ILogger by lazy { SimLog.create("HomeFragment") }

    /**
     * Insertion-ordered map of mode to tab, filled by initMode and iterated by VpnModeObserver to
     * repaint every tab; it stays empty until initMode runs.
     */
    private val modeTabView: MutableMap<VPNMode, TextView> by lazy {
        LinkedHashMap<VPNMode, TextView>()
    }

    /**
     * Counts 0 to 3 over 1500 ms and restarts without end. Each frame pads the loading text with
     * that many dots, so a value of 2 shows the text followed by "..". It is stopped by
     * HomeNodesObserver and by onDestroyView.
     */
    private val loadingAnimation by lazy {
        ValueAnimator.ofInt(0, 3).apply {
            duration = 1500L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val value = it.animatedValue as Int
                val loadingText = getString(R.string.node_loading)
                binding.tvHomeNodeEmpty.text =
                    loadingText.padEnd(loadingText.length + value, '.')
            }
        }
    }

    private fun onViewClick(view: View) {
        when (view) {
            // connectCurrentProxy suspends, so it runs in the view lifecycle scope, and the
            // coroutine is cancelled when the view is destroyed.
            binding.ivVpnToggle -> viewLifecycleOwner.lifecycleScope.launch { connectCurrentProxy() }
            // The recommend label goes straight to the pay or login screen without checking the
            // current VIP state.
            binding.tvRecommend -> VipProxyAction().invoke()
        }
    }

    private fun onProxyNameClick(view: View) {
        // With no current proxy, the user type is passed as the id for the node screen instead of
        // a node id.
        NavRouter.Node.nodes(this, NodeConfig.getCurrentProxy()?.id ?: UserConfig.userType)
    }

    private fun onBannerAdClick(data: Any?, position: Int) {
        // Banner items that are not ADContent are ignored. The click is reported before the link
        // is opened, so a blank link is still counted but opens nothing.
        val content = data as? ADContent ?: return
        AppViewModel.advertisementClick(content.id)
        if (content.link.isNotBlank()) {
            ThreePlatform.openBrowser(requireContext(), content.link)
        }
    }

    private fun onModeClick(entry: MutableMap.MutableEntry<VPNMode, TextView>, view: View) {
        // Free users only see a toast. The tab highlight is not changed here; VpnModeObserver
        // repaints it.
        if (!UserConfig.isVip()) {
            toast(getString(R.string.free_user_not_change_mode))
            return
        }
        AppViewModel.setSelectMode(entry.key)
    }

    override fun initialize() {
        AppViewModel.featCacheProxies()
        AppViewModel.featRemoteProxies()
        AppViewModel.getTips()
        AppViewModel.advertisementList()
    }

    override fun initView() {
        // Labels for the toggle's connecting, connected and not connected states, in that order.
        binding.ivVpnToggle.setConfig(
            getString(R.string.vpn_connecting),
            getString(R.string.vpn_connected),
            getString(R.string.vpn_not_connect)
        )
        binding.rvHomeNode.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHomeNode.adapter = homeNodeAdapter
        homeNodeAdapter.setOnItemClick(NodeClickHandler())
        binding.ivVpnToggle.setOnClickListener(::onViewClick)
        binding.tvRecommend.setOnClickListener(::onViewClick)
        initProxy()
        initMode()
        initBannerAd()
        // Runs until the first node list arrives at HomeNodesObserver.
        binding.tvHomeNodeEmpty.isVisible = true
        loadingAnimation.start()
    }

    override fun initData() {
        // Every observer is bound to viewLifecycleOwner, so none of them touches the binding after
        // the view is destroyed.
        XRayProxyClient.statusLiveData().observe(viewLifecycleOwner, VpnStatusObserver()::invoke)
        XRayProxyClient.onTimeListener(viewLifecycleOwner, ConnectTimeObserver())
        AppViewModel.homeNodesLiveData.observe(viewLifecycleOwner, HomeNodesObserver()::invoke)
        val proxyObserver = ProxyObserver()
        // Null proxies are skipped, so the last node name and hint stay on screen.
        AppViewModel.currentProxyLiveData.observe(viewLifecycleOwner) { it?.let(proxyObserver) }
        AppViewModel.currentProxyModeLiveData.observe(viewLifecycleOwner, VpnModeObserver()::invoke)
        AppViewModel.userInfoLiveData.observe(viewLifecycleOwner, UserInfoObserver()::invoke)
        AppViewModel.tipsLiveData.observe(viewLifecycleOwner, StringListObserver(this)::invoke)
        AppViewModel.advertisementListLiveData.observe(viewLifecycleOwner, ADContentObserver(this)::invoke)
    }

    override fun onResume() {
        super.onResume()
        // Set after a payment: the account and its nodes may have changed.
        if (UserConfig.needRefreshUserInfo) {
            // The flag is cleared before the fetch, so each time it is set triggers exactly one
            // remote reload.
            UserConfig.needRefreshUserInfo = false
            AppViewModel.featRemoteProxies()
        }
    }

    override fun onDestroyView() {
        // Cancelled before super.onDestroyView because the animator's update listener writes to
        // the binding.
        loadingAnimation.cancel()
        binding.switchIps.onDestroy()
        super.onDestroyView()
    }

    private fun initProxy() {
        binding.tvVpnName.setOnClickListener(::onProxyNameClick)
    }

    /**
     * 连接VIP线路
     * */
    private suspend fun connectVipProxy() {
        // Starting a VIP node needs a paid account that has not expired; stopping always works.
        if (XRayProxyClient.invokeCacheStatus() != 2 && (!UserConfig.isVip() || UserConfig.isExpired())) {
            VipProxyAction().invoke()
            return
        }
        // toggle returns whether it succeeded and a message. Only a failure message is shown to
        // the user.
        val (ok, message) = XRayProxyClient.toggle(requireActivity())
        if (!ok) toast(message)
    }

    /**
     * 连接免费线路
     * */
    private suspend fun connectFreeProxy() {
        // Free nodes skip the VIP and expiry checks and toggle directly.
        val (ok, message) = XRayProxyClient.toggle(requireActivity())
        if (!ok) toast(message)
    }

    /**
     * 初始化Banner广告
     * */
    private fun initBannerAd() {
        binding.bannerAd.setAdapter(bannerAdAdapter)
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setOnBannerListener { data: Any?, position: Int -> onBannerAdClick(data, position) }
    }

    /**
     * 设置网络连通分析提示
     * */
    private fun setVPNNetHint(id: String) {
        // Only an id equal to VIP_TYPE gets the secret text. Any other id, including a free node's
        // id, gets the not-secret text.
        binding.tvVpnHint.text = getString(
            if (id == UserConfig.VIP_TYPE) R.string.network_is_secret else R.string.network_not_secret
        )
    }

    /**
     * 初始化加速模式
     * */
    private fun initMode() {
        modeTabView[VPNMode.Rule] = binding.tvModeRule
        modeTabView[VPNMode.Global] = binding.tvModeGlobal
        for (entry in modeTabView) {
            // Each tab captures its own map entry, so onModeClick knows which mode was tapped.
            entry.value.setOnClickListener { onModeClick(entry, it) }
        }
        // Restores the saved mode selection as soon as the tabs exist.
        AppViewModel.setSelectMode(NodeConfig.getProxyModeRule())
    }

    /**
     * 连接当前线路
     * */
    private suspend fun connectCurrentProxy() {
        // Ignores taps while a connection attempt is in progress or while the toggle does not
        // allow an action, so repeated taps cannot start overlapping toggles.
        if (binding.ivVpnToggle.isConnecting()) return
        if (!binding.ivVpnToggle.isCanAction()) return
        val currentProxy = NodeConfig.getCurrentProxy()
        if (currentProxy == null) {
            toast(getString(R.string.vpn_not_proxy_node))
            return
        }

        // The node's own VIP flag decides whether paid-account checks apply.
        if (currentProxy.isVipProxy()) {
            connectVipProxy()
        } else {
            connectFreeProxy()
        }
    }

    /**
     * Logged-in users are sent to payment. Everyone else goes to the login screen, with true
     * passed as its second argument.
     */
    private inner class VipProxyAction : () -> Unit {
        override fun invoke() {
            if (UserConfig.isAccountLogin()) {
                NavRouter.Pay.pay(this@HomeFragment)
            } else {
                NavRouter.Login.noLogin(this@HomeFragment, true)
            }
        }
    }

    /**
     * 节点点击处理
     * */
    private inner class NodeClickHandler : (HomeNode, Int) -> Unit {
        override fun invoke(homeNode: HomeNode, position: Int) {
            // Node types other than VIP and free are ignored. Both handled types open the same node
            // screen with the node id.
            when (homeNode.type) {
                Nodes.TYPE_VIP -> {
                    NavRouter.Node.nodes(this@HomeFragment, homeNode.id)
                }

                Nodes.TYPE_FREE -> {
                    NavRouter.Node.nodes(this@HomeFragment, homeNode.id)
                }
            }
        }
    }

    private inner class VpnStatusObserver : (Int?) -> Unit {
        override fun invoke(value: Int?) {
            // Status 1 shows connecting in yellow, and 2 shows connected in blue. Any other value,
            // including null, shows the disconnected state in yellow.
            when (value) {
                1 -> {
                    binding.ivVpnToggle.toConnecting()
                    binding.tvVpnStatus.setTextColor(Color.parseColor("#FDD835"))
                    binding.tvVpnStatus.text =
                        getString(R.string.vpn_connecting)
                }

                2 -> {
                    binding.ivVpnToggle.toConnected()
                    binding.tvVpnStatus.text =
                        getString(R.string.vpn_connected)
                    binding.tvVpnStatus.setTextColor(
                        Color.parseColor("#2993FF")
                    )
                }

                else -> {
                    binding.ivVpnToggle.toDisconnect()
                    binding.tvVpnStatus.setTextColor(Color.parseColor("#FDD835"))
                    binding.tvVpnStatus.text =
                        getString(R.string.vpn_not_connect)
                }
            }
        }
    }

    private inner class ConnectTimeObserver : (Long) -> Unit {
        override fun invoke(time: Long) {
            // Receives the connection time as a Long and shows it through the toTime formatter.
            binding.tvConnectTime.text = time.toTime()
        }
    }

    private inner class HomeNodesObserver : (List<HomeNode>?) -> Unit {
        override fun invoke(value: List<HomeNode>?) {
            // Cancelled first so that a later animation frame cannot overwrite the failure text
            // set below.
            loadingAnimation.cancel()
            if (value.isNullOrEmpty()) {
                binding.tvHomeNodeEmpty.isVisible = true
                binding.tvHomeNodeEmpty.text =
                    getString(R.string.node_load_failed)
            } else {
                binding.tvHomeNodeEmpty.isVisible = false
            }

            // A null or empty list is still submitted, so the adapter also clears its rows in that
            // case.
            homeNodeAdapter.submitList(value)
        }
    }

    /**
     * Nested rather than inner, so it reaches the binding through the fragment reference passed
     * in. An empty list hides the banner, but setDatas is still called with that list.
     */
    private class ADContentObserver(private val fragment: HomeFragment) : (List<ADContent>) -> Unit {
        companion object {
            init {
                ResourceCompatbc.d()
            }
        }

        override fun invoke(contents: List<ADContent>) {
            fragment.binding.bannerAd.isVisible = contents.isNotEmpty()
            fragment.binding.bannerAd.setDatas(contents)
        }
    }

    /**
     * Feeds the tip strings to the switching text view that onDestroyView shuts down.
     */
    private class StringListObserver(private val fragment: HomeFragment) : (List<String>) -> Unit {
        companion object {
            init {
                ResourceCompatbc.d()
            }
        }

        override fun invoke(items: List<String>) {
            fragment.binding.switchIps.setList(items)
        }
    }

    private inner class VpnModeObserver : (VPNMode) -> Unit {
        override fun invoke(value: VPNMode) {
            for (tabMode in modeTabView) {
                tabMode.value.setBackgroundResource(
                    if (tabMode.key.modeName == value.modeName) {
                        R.drawable.vpn_mode_tab_selected
                    } else {
                        R.drawable.vpn_mode_tab_not_selecte
                    }
                )

                tabMode.value.setTextColor(
                    if (tabMode.key.modeName == value.modeName) {
                        Color.WHITE
                    } else {
                        Color.parseColor("#757575")
                    }
                )
            }
        }
    }

    private inner class ProxyObserver : (Proxy) -> Unit {
        override fun invoke(value: Proxy) {
            binding.tvVpnName.text = value.name
            setVPNNetHint(value.id)
        }
    }

    private inner class UserInfoObserver : (UserInfo?) -> Unit {
        override fun invoke(value: UserInfo?) {
            value?.let {
                // The type is lowercased first, so "PAY" matches "pay". A null user or any other
                // type leaves the expiry text unchanged.
                when (value.user_type.lowercase()) {
                    "free" -> {
                        binding.tvExpireTime.text =
                            getString(R.string.free_user_no_expire)
                    }

                    "pay" -> {
                        binding.tvExpireTime.text =
                            getString(
                                R.string.user_expire_to_format,
                                value.expired_at.formatSecondDate()
                            )
                    }
                }
            }
        }
    }

}
