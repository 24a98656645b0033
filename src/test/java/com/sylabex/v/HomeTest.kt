/*
 * Drives the home, node list, payment and banner screens under Robolectric against ApiStub, and
 * checks the node parsing, auto-node choice and delay probe behind them. launchHome starts the app
 * as guest or as a paying account and waits until home shows two node groups, a current proxy and
 * the expected user type. connect then grants VPN consent so that VPNManager's tunnel starts.
 * AppViewModel's LiveData lives across tests, so setUp clears nodes and the current proxy, and
 * tearDown stops the tunnel before closing the app.
 */
package com.sylabex.v

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldavio.base.ext.formatSecondDate
import com.google.gson.Gson
import com.jfdream.xvpn.vpn.VPNManager
import com.sylabex.v.data.api.Nodes
import com.sylabex.v.data.api.Proxy
import com.sylabex.v.data.api.UserInfo
import com.sylabex.v.databinding.ItemHomeNodeBinding
import com.sylabex.v.databinding.ItemNodeBinding
import com.sylabex.v.databinding.ItemPayBinding
import com.sylabex.v.func.NavRouter
import com.sylabex.v.func.config.NodeConfig
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.func.proxy.ProxyTest
import com.sylabex.v.func.remote.RemoteRepository
import com.sylabex.v.libs.VPNMode
import com.sylabex.v.stub.ApiStub
import com.sylabex.v.ui.MainActivity
import com.sylabex.v.ui.home.AdBannerViewHolder
import com.sylabex.v.ui.home.HomeFragment
import com.sylabex.v.ui.nodes.NodesFragment
import com.sylabex.v.ui.nodes.ProxyParse
import com.sylabex.v.ui.nodes.TagsViewHolder
import com.sylabex.v.ui.pay.PayFragment
import com.sylabex.v.ui.pay.PayMethodDialog
import com.sylabex.v.ui.viewmodel.AppBaseViewModel
import com.sylabex.v.ui.viewmodel.AppViewModel
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        useStub()
        // AppViewModel outlives a test: forget the last test's nodes so launchHome waits for new ones.
        AppViewModel.homeNodesLiveData.value = emptyList()
        // A current proxy left from the last test would also satisfy launchHome's wait before this
        // test's proxy is chosen.
        AppViewModel.currentProxyLiveData.value = null
    }

    @After fun tearDown() {
        // Stopping the tunnel and then running 100 ms of looper work lets the stop finish before
        // the app is closed.
        VPNManager.sharedManager().stopTunnel()
        idle(100)
        closeAll()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun text(id: Int, vararg args: Any) = context.getString(id, *args)

    private fun toast(id: Int) = toast(text(id))

    /** Starts the app (a paying account with [pay], else the guest) and waits for home's nodes. */
    private fun launchHome(pay: Boolean = false): Pair<MainActivity, HomeFragment> {
        if (pay) {
            loginAccount()
            // The data returned by placeOrder is passed to ApiStub.markPaid before launch, so the
            // user info is VIP from the first fetch.
            ApiStub.markPaid(call { RemoteRepository.callAPI { placeOrder("month_price", "1") }.data })
        }
        val activity = launchApp()
        val home = activity.find<HomeFragment>()!!
        // Two listed groups, a chosen current proxy and a user type that matches pay are all
        // required, so later taps never meet half-loaded state.
        idleUntil("home nodes") {
            home.binding.rvHomeNode.adapter?.itemCount == 2 && AppViewModel.currentProxyLiveData.value != null &&
                AppViewModel.userInfoLiveData.value?.user_type == (if (pay) UserConfig.VIP_TYPE else UserConfig.FREE_TYPE)
        }
        return activity to home
    }

    private fun MainActivity.home() = waitFor("home") { find<HomeFragment>() }

    /** Opens the node list of the home group at [position]. */
    private fun openGroup(activity: MainActivity, position: Int): RecyclerView {
        activity.home().binding.rvHomeNode.row<ItemHomeNodeBinding>(position).root.performClick()
        idleUntil("node list") { activity.destination() == R.id.node_list }
        // The list is looked up by id inside NodesFragment's view, then its rows are awaited
        // because they arrive after the screen shows.
        val list = waitFor("node screen") { activity.find<NodesFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_nodes) }
        idleUntil("node rows") { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** Taps the toggle; the first start asks for the system's VPN consent, which is given. */
    private fun connect(activity: MainActivity, home: HomeFragment) {
        home.binding.ivVpnToggle.performClick()
        // The consent screen is started for a result; feeding RESULT_OK back lets the start
        // continue until the status reads connected.
        val consent = waitFor("consent") { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        idleUntil("connected") { home.binding.tvVpnStatus.text == text(R.string.vpn_connected) }
    }

    @Test fun toggleConnectsAndDisconnectsAndNeedsANode() {
        val (activity, home) = launchHome()
        connect(activity, home)
        // The tunnel runs the url of home's current proxy, and the status text takes the connected
        // color.
        assertEquals(AppViewModel.currentProxyLiveData.value!!.url, VPNManager.sharedManager().url)
        assertEquals(Color.parseColor("#2993FF"), home.binding.tvVpnStatus.currentTextColor)
        idle(1500)
        home.binding.ivVpnToggle.performClick()
        idleUntil("disconnected") { home.binding.tvVpnStatus.text == text(R.string.vpn_not_connect) }
        assertEquals(0, VPNManager.sharedManager().currentStatus)
        // With the current proxy cleared, a tap does not start the tunnel and shows
        // vpn_not_proxy_node.
        NodeConfig.saveCurrentProxy(null)
        idle(1500)
        home.binding.ivVpnToggle.performClick()
        toast(R.string.vpn_not_proxy_node)
    }

    @Test fun connectedTimeCountsWhileConnected() {
        val (activity, home) = launchHome()
        connect(activity, home)
        idle(3200)
        // The timer is zero-padded as 00:00:00, so string order equals time order: 3.2 s connected
        // must read at least 00:00:03.
        assertTrue(home.binding.tvConnectTime.text.toString() >= "00:00:03")
        home.binding.ivVpnToggle.performClick()
        idleUntil("time reset") { home.binding.tvConnectTime.text == "00:00:00" }
        // Two more seconds after the reset show that the timer stays at zero while disconnected.
        idle(2000)
        assertEquals("00:00:00", home.binding.tvConnectTime.text.toString())
    }

    @Test fun onlyAPayingUserSwitchesTheModeAndHomeRefreshesAfterPaying() {
        val activity = launchHome().first
        // A guest's tap on global mode is refused, and NodeConfig keeps Rule.
        activity.home().binding.tvModeGlobal.performClick()
        toast(R.string.free_user_not_change_mode)
        assertEquals(VPNMode.Rule, NodeConfig.getProxyModeRule())
        NavRouter.Pay.pay(activity.home())
        // Four price rows and three payment methods are awaited before each tap, since both lists
        // load after their screens open.
        val prices = waitFor("prices") { activity.find<PayFragment>()?.binding?.rvPayPrice?.takeIf { it.adapter?.itemCount == 4 } }
        prices.row<ItemPayBinding>(0).btnSelect.performClick()
        waitFor("method dialog") { activity.find<PayMethodDialog>()?.binding?.rvPayMethodList?.adapter?.itemCount == 3 }
        activity.find<PayMethodDialog>()!!.binding.tvPay.performClick()
        // Paying opens a link; its last path segment is given to markPaid, so the order counts as
        // paid without leaving the test.
        ApiStub.markPaid(waitFor("pay link") { shadowOf(activity).nextStartedActivity }.dataString!!.substringAfterLast('/'))
        activity.navController().popBackStack()
        // Back on home, the user info must turn VIP and the expiry text must show its date through
        // formatSecondDate before the mode tap is allowed.
        val expiry = waitFor("paying account") { AppViewModel.userInfoLiveData.value?.takeIf { it.user_type == UserConfig.VIP_TYPE } }.expired_at
        val home = waitFor("expiry on home") {
            activity.find<HomeFragment>()?.takeIf { it.binding.tvExpireTime.text == text(R.string.user_expire_to_format, expiry.formatSecondDate()) }
        }
        home.binding.tvModeGlobal.performClick()
        // White marks the selected mode and #757575 the other one; the choice is stored in
        // NodeConfig and applied to VPNManager's globalMode.
        idleUntil("global") { home.binding.tvModeGlobal.currentTextColor == Color.WHITE }
        assertEquals(VPNMode.Global, NodeConfig.getProxyModeRule())
        assertTrue(VPNManager.sharedManager().globalMode)
        assertEquals(Color.parseColor("#757575"), home.binding.tvModeRule.currentTextColor)
    }

    @Test fun aPayingUserPicksANodeFromAGroupWithDelaysAndTags() {
        val (activity, home) = launchHome(pay = true)
        // Home lists the Free group at row 0 and VIP at row 1, and a paying user's expiry date is
        // shown formatted.
        assertEquals(listOf("Free", "VIP"), (0..1).map { home.binding.rvHomeNode.row<ItemHomeNodeBinding>(it).tvName.text.toString() })
        val expiry = AppViewModel.userInfoLiveData.value!!.expired_at.formatSecondDate()
        assertEquals(text(R.string.user_expire_to_format, expiry), home.binding.tvExpireTime.text.toString())
        val list = openGroup(activity, 1)
        assertEquals(4, list.adapter!!.itemCount)
        val first = list.row<ItemNodeBinding>(1)
        assertEquals("HK-01", first.tvNodeName.text.toString())
        assertTrue(first.tvTcpPing.text.matches(Regex("\\d+ms")))
        assertEquals("Netflix", (first.rvTags.holder(0) as TagsViewHolder).binding.tvTag.text.toString())
        // Tapping JP-01 at row 2 returns to home, saves it as the current proxy and shows the
        // secure-network hint.
        list.row<ItemNodeBinding>(2).root.performClick()
        idleUntil("back home") { activity.destination() == R.id.main_fragment }
        idleUntil("picked node") { activity.home().binding.tvVpnName.text == "JP-01" }
        assertEquals("JP-01", NodeConfig.getCurrentProxy()!!.name)
        assertEquals(text(R.string.network_is_secret), activity.home().binding.tvVpnHint.text.toString())
    }

    @Test fun aFreeUserCantPickANode() {
        val (activity, home) = launchHome()
        assertEquals(text(R.string.free_user_no_expire), home.binding.tvExpireTime.text.toString())
        assertEquals(text(R.string.auto_select_proxy), home.binding.tvVpnName.text.toString())
        // In the VIP group any pick is refused. In the Free group only the auto entry may be
        // picked, so the list stays open and the current proxy stays the auto entry.
        var list = openGroup(activity, 1)
        list.row<ItemNodeBinding>(1).root.performClick()
        toast(R.string.free_user_not_change_proxy)
        activity.navController().popBackStack()
        list = openGroup(activity, 0)
        list.row<ItemNodeBinding>(2).root.performClick()
        toast(R.string.free_user_only_select_smart)
        assertEquals(R.id.node_list, activity.destination())
        assertEquals(text(R.string.auto_select_proxy), NodeConfig.getCurrentProxy()!!.name)
    }

    @Test fun bannerShowsAdvertsAndATapCountsIt() {
        val (activity, home) = launchHome()
        val banner = home.binding.bannerAd
        idleUntil("adverts") { banner.realCount == 2 }
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, so the holder of
        // currentItem is read from there.
        val pager = banner.viewPager2.getChildAt(0) as RecyclerView
        val ad = (pager.holder(banner.currentItem) as AdBannerViewHolder).binding
        assertEquals("Premium plan: 5 devices", ad.tvTitle.text.toString())
        ad.root.performClick()
        // The tap reports a click for advert 1 and opens its link, which is checked against
        // ApiStub.start() plus the advert path.
        idleUntil("click counted") { ApiStub.advertClicks(1) == 1 }
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(ApiStub.start() + "ad/1", opened.dataString)
    }

    @Test fun tipsRotate() {
        val tips = launchHome().second.binding.switchIps
        // Robolectric's TextSwitcher writes every text into one child, so read all children.
        fun shown() = (0 until tips.childCount).map { (tips.getChildAt(it) as TextView).text.toString() }
        // Seeing the first tip, then the second, then the first again shows that the switcher
        // cycles back to the start instead of stopping at the last tip.
        idleUntil("first tip") { "Welcome! Free nodes are open to every user." in shown() }
        idleUntil("next tip") { "VIP nodes unlock with any plan." in shown() }
        idleUntil("first tip again") { "Welcome! Free nodes are open to every user." in shown() }
    }

    @Test fun proxyParseMapsLinksToNodesOfTheirGroup() {
        val links = listOf("vless://id@hk.example.org:443?type=tcp#HK-01%20Netflix%204K", "trojan://pw@[2001:db8::1]:8443#JP-01")
        val proxies = ProxyParse.parseProxyList(listOf(Nodes("pay", Nodes.TYPE_VIP, "VIP", links)))
        // The link fragment is URL-decoded: its first word is the name and the rest become tags,
        // and an IPv6 host loses its brackets. delay is overwritten with -1 so that only the
        // parsed fields are compared.
        assertEquals(Proxy("HK-01", links[0], "pay", 0, "VIP", "hk.example.org", 443, listOf("Netflix", "4K")), proxies[0].copy(delay = -1))
        assertEquals(Proxy("JP-01", links[1], "pay", 0, "VIP", "2001:db8::1", 8443), proxies[1].copy(delay = -1))
        NodeConfig.saveProxyList(proxies)
        // After saveProxyList, an empty group list gives back the saved proxies, so an empty
        // response falls back to what was stored.
        assertEquals(proxies, ProxyParse.parseProxyList(emptyList()))
    }

    /**
     * An anonymous AppBaseViewModel that exposes addCustomFreeProxy and parseHomeNodeList to the
     * tests; home builds the user info from JSON holding only user_type.
     */
    private val nodeLists = object : AppBaseViewModel() {
        fun add(proxies: List<Proxy>) = addCustomFreeProxy(proxies)
        fun home(userType: String, proxies: List<Proxy>) = parseHomeNodeList(Gson().fromJson("""{"user_type":"$userType"}""", UserInfo::class.java), proxies)
    }

    /**
     * id fills both group fields, and url is built from name so that each node's url is distinct.
     */
    private fun proxy(name: String, id: String, delay: Long) = Proxy(name, "vless://$name", id, 1, id, "h", 1, delay = delay)

    @Test fun autoEntryTakesTheFastestMeasuredFreeNode() {
        val vm = nodeLists.apply { setApp(context as Application) }
        val pay = proxy("d", "pay", 5)
        // Free delays are 300, 120, TIME_OUT_DELAY and -1. The auto entry takes b's url at 120 ms,
        // skipping the timed-out and unmeasured nodes, and also skips d of the pay group despite
        // its 5 ms. The entry goes first with delay -1, and the input follows in its own order.
        val out = vm.add(listOf(proxy("a", "free", 300), proxy("b", "free", 120), proxy("c", "free", ProxyTest.TIME_OUT_DELAY), proxy("e", "free", -1), pay))
        assertEquals(listOf(text(R.string.auto_select_proxy), "a", "b", "c", "e", "d"), out.map { it.name })
        assertEquals("vless://b", out[0].url)
        assertEquals(-1L, out[0].delay)
        assertEquals(text(R.string.free_user_only_select_smart), out[0].desc)
        assertEquals(pay, out.last())
    }

    @Test fun withNoSavedNodeAndNoGroupOfTheUserTypeHomeSelectsNone() {
        NodeConfig.saveCurrentProxy(null)
        // With a pay user, no saved proxy and only a free group, the one home item stays
        // unselected; idle(0) runs pending looper work before the read.
        nodeLists.home("pay", listOf(proxy("a", "free", 1)))
        idle(0)
        assertEquals(listOf(false), nodeLists.homeNodesLiveData.value!!.map { it.isSelect })
    }

    @Test fun aNodeThatCantBeReachedGetsTheTimeoutDelay() {
        // Binding port 0 and closing the socket leaves a port with nothing listening, so the probe
        // fails and reports TIME_OUT_DELAY for n.
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        assertEquals(mapOf("n" to ProxyTest.TIME_OUT_DELAY), runBlocking { ProxyTest.testDelay(listOf(Triple("n", "localhost", closed))) })
    }
}
