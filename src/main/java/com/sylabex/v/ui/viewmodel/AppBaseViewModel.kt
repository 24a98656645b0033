/*
 * Holds the proxy list and publishes home nodes, the proxy list, the chosen proxy and the VPN mode
 * to observers through LiveData, running in the main coroutine scope. Subclasses feed the fetched
 * list through resetAndSetCurrentProxies, selectProxy and parseHomeNodeList. processSelectProxy
 * ties these together: it saves the choice, rebuilds the home nodes from the stored list and
 * republishes that list with the selected flag updated. A choice is written to LiveData,
 * XRayProxyClient and NodeConfig together, and setApp must run before addCustomFreeProxy reads
 * string resources.
 */
package com.sylabex.v.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.sylabex.v.R
import com.sylabex.v.data.HomeNode
import com.sylabex.v.data.NodeProxy
import com.sylabex.v.data.NodeProxyTitle
import com.sylabex.v.data.api.Proxy
import com.sylabex.v.data.api.UserInfo
import com.sylabex.v.func.config.NodeConfig
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.libs.ILogger
import com.sylabex.v.libs.SimLog
import com.sylabex.v.libs.VPNMode
import com.sylabex.v.libs.XRayProxyClient
import com.aldavio.base.base.MultiItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

abstract class AppBaseViewModel :  CoroutineScope by MainScope() {

    protected val log: ILogger by lazy {
        SimLog.create("AppViewModel")
    }

    /**
     * Being lateinit, any access before setApp throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    fun setApp(application: Application) {
        this.application = application
    }

    /**
     * Private copy of the last published list; processSelectProxy rebuilds from it, and only
     * resetAndSetCurrentProxies replaces it.
     */
    private val currentProxies = mutableListOf<Proxy>()
    val homeNodesLiveData = MutableLiveData<List<HomeNode>>()
    val proxiesLiveData = MutableLiveData<List<Proxy>>()
    val currentProxyLiveData = MutableLiveData<Proxy?>()
    val currentProxyModeLiveData = MutableLiveData<VPNMode>()

    protected fun resetAndSetCurrentProxies(allProxies: List<Proxy>) {
        currentProxies.clear()
        currentProxies.addAll(allProxies)
        // postValue may be called off the main thread; observers receive the list later on the
        // main thread.
        proxiesLiveData.postValue(allProxies)
    }

    /**
     * groupBy keeps first-seen id order, so groups come out in input order; an empty input is
     * returned unchanged.
     */
    protected fun addCustomFreeProxy(proxies: List<Proxy>): List<Proxy> {
        if (proxies.isEmpty()) return proxies
        val newList = mutableListOf<Proxy>()
        proxies.groupBy {
            it.id
        }.values.forEach {list ->
            //甄选最快节点
            val selectProxy = list.filter { it.delay != -1L }.minByOrNull {
                // Delay -1 means untested and is skipped. For a group with delays -1, 120 and 80,
                // the proxy with 80 is chosen; if every delay is -1, the group's first proxy is
                // used.
                it.delay
            } ?: list.first()

            // The auto entry copies the chosen proxy but resets delay to -1.
            val autoProxy = selectProxy.copy(
                name = application.getString(R.string.auto_select_proxy),
                delay = -1,
                desc = if (selectProxy.isFreeProxy()) application.getString(R.string.free_user_only_select_smart) else ""
            )

            // Only free proxies get the auto entry, and it is placed ahead of its group's own
            // proxies.
            if (autoProxy.isFreeProxy()) {
                newList.add(autoProxy)
            }
            newList.addAll(list)
        }

        return newList
    }

    protected fun selectProxy(userInfo: UserInfo, proxies: List<Proxy>) {
        log.d("selectProxy " + userInfo.user_type)
        // user_type is matched against proxy ids, so a free user always gets the first "free"
        // proxy and any saved choice is ignored.
        if (userInfo.user_type == "free") {
            val proxy = proxies.firstOrNull { it.id == userInfo.user_type }
            proxy?.let {
                log.d("selectProxy " + proxy.name + " " + proxy.id)
                it.selected = true
                setSelectProxy(it)
            }

        } else if (userInfo.user_type == "pay") {
            val currentProxy = NodeConfig.getCurrentProxy()
            currentProxy?.run {
                // Matching is by name, and the saved object itself, not the list entry, is marked
                // selected and saved again.
                val contains = proxies.any { it.name == this.name }
                if (contains) {
                    log.d("selectProxy currentProxy " + this.name + " " + this.id)
                    this.selected = true
                    setSelectProxy(this)
                    return
                }
            }

            // Reached only when no saved proxy exists or its name is not in the list.
            val proxy = proxies.firstOrNull { it.id == userInfo.user_type }
            proxy?.let {
                log.d("selectProxy  " + proxy.name + " " + proxy.id)
                it.selected = true
                setSelectProxy(it)
            }
        } else {
            // Other user types get a selection only from a saved proxy that is still listed;
            // otherwise nothing changes.
            val currentProxy = NodeConfig.getCurrentProxy()
            currentProxy?.run {
                val contains = proxies.any { it.name == this.name }
                if (contains) {
                    log.d("other selectProxy currentProxy " + this.name + " " + this.id)
                    this.selected = true
                    setSelectProxy(this)
                }
            }
        }
    }

    protected fun parseHomeNodeList(userInfo: UserInfo, proxies: List<Proxy>) {
        val currentProxy = NodeConfig.getCurrentProxy()
        log.d("parseHomeNodeList  " + currentProxy?.name + ' ' + currentProxy?.id )
        // A saved proxy wins even if its id is missing from the list, in which case no node is
        // selected.
        val selectProxyId = if (currentProxy == null) {
            log.d("parseHomeNodeList  default")
            // Nothing is selected if nothing is saved and no proxy id equals the user type.
            proxies.firstOrNull {
                it.id == userInfo.user_type
            }?.id
        } else {
            log.d("parseHomeNodeList  current")
            currentProxy.id
        }
        log.d("parseHomeNodeList  selectProxyId : $selectProxyId")

        val homeNodes = proxies
            .groupBy { it.id }
            .mapNotNull {
                val firstProxy = it.value.firstOrNull() ?: return@mapNotNull null
                val proxyMapToHomeNode = proxyMapToHomeNode(firstProxy, it)
                // Groups are keyed by id, so at most one home node is marked selected.
                proxyMapToHomeNode.isSelect = selectProxyId == proxyMapToHomeNode.id
                proxyMapToHomeNode
            }

        homeNodes.forEach {
            log.d("parseHomeNodeList homeNodes : " + it.name + " " + it.id + " " + it.isSelect)
        }

        homeNodesLiveData.postValue(homeNodes)
    }

    private fun proxyMapToHomeNode(
        item: Proxy, entry: Map.Entry<String, List<Proxy>>
    ) = HomeNode(
        item.status,
        item.id,
        R.drawable.home_node_icon,
        item.groupName,
        entry.value
    )

    /**
     * Each user type in the given order contributes a title row from its first proxy's groupName,
     * then its proxies; types with no proxies add nothing.
     */
    fun getNodesWithUserType(proxies: List<Proxy>, userTypes: List<String>): List<MultiItem> {
        if (proxies.isEmpty()) return mutableListOf()
        val nodeProxies = mutableListOf<MultiItem>()
        val currentProxy = NodeConfig.getCurrentProxy()
        for (type in userTypes) {
            val nodeProxy = proxies.filter {
                it.id == type
            }.map {
                // Each row is flagged selected when it equals the saved proxy according to eql.
                NodeProxy(it, currentProxy?.eql(it) ?: false)
            }

            nodeProxy.firstOrNull {
                it.proxy.id == type
            }?.proxy?.groupName?.apply {
                nodeProxies.add(NodeProxyTitle(this))
            }
            nodeProxies.addAll(nodeProxy)
        }

        return nodeProxies

    }

    /**
     * setSelectProxy must run first so that parseHomeNodeList reads the new id from NodeConfig.
     * With no user info, the choice is saved but neither list is refreshed.
     */
    fun processSelectProxy(proxy: Proxy) {
        setSelectProxy(proxy)
        UserConfig.getInfo()?.let {
            parseHomeNodeList(it, currentProxies)
            // Copies mark selected every proxy whose name equals the chosen one and clear the
            // rest.
            val newList = currentProxies.map {  pro ->
                pro.copy(
                    selected = pro.name == proxy.name
                )
            }
            resetAndSetCurrentProxies(newList)
        }
    }

    /**
     * Updates the UI, the proxy client and stored config together so that the three stay in step.
     */
    fun setSelectProxy(proxy: Proxy) {
        currentProxyLiveData.postValue(proxy)
        XRayProxyClient.setCurrentProxyUri(proxy.url)
        NodeConfig.saveCurrentProxy(proxy)
    }

    /**
     * Like setSelectProxy, this applies the mode to the client, stores it and then publishes it.
     */
    fun setSelectMode(mode: VPNMode) {
        XRayProxyClient.setVPNMode(mode)
        NodeConfig.setProxyModeRule(mode)
        currentProxyModeLiveData.postValue(mode)
    }

}
