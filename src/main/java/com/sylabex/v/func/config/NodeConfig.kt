package com.sylabex.v.func.config

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylabex.v.data.api.Proxy
import com.sylabex.v.libs.VPNMode
import com.aldavio.base.mmkv.IMMKVDelegate
import com.aldavio.base.mmkv.MMKVDelegate

object NodeConfig : IMMKVDelegate() {
    override fun mmkvName(): String = "n3c2f3"

    //线路列表
    private var proxiesList by MMKVDelegate<String>("")

    //当前选中的线路
    private var currentProxy by MMKVDelegate<String>("")

    //代理模式
    private var proxyModeRule by MMKVDelegate<String>(VPNMode.Rule.name)

    private val gson: Gson by lazy {
        Gson()
    }

    fun saveProxyList(list: List<Proxy>) {
        proxiesList = gson.toJson(list)
    }

    fun getProxyList(): List<Proxy> {
        if (proxiesList.isEmpty()) {
            return emptyList()
        }
        // TypeToken keeps the List<Proxy> element type that erasure would otherwise lose.
        val type = object : TypeToken<List<Proxy>>() {}.type
        // Corrupt or incompatible stored JSON yields an empty list instead of throwing.
        return try {
            gson.fromJson(proxiesList, type)
        } catch (throwable: Throwable) {
            emptyList()
        }
    }

    fun saveCurrentProxy(proxy: Proxy?) {
        // An empty string means no selection, and getCurrentProxy maps it back to null.
        currentProxy = if (proxy == null) "" else gson.toJson(proxy)
    }

    fun getCurrentProxy(): Proxy? {
        if (currentProxy.isEmpty()) return null
        return try {
            gson.fromJson(currentProxy, Proxy::class.java)
        } catch (throwable: Throwable) {
            null
        }
    }


    fun setProxyModeRule(rule: VPNMode) {
        proxyModeRule = rule.name
    }

    fun getProxyModeRule(): VPNMode {
        // Unknown stored names, such as a removed mode, fall back to Rule.
        return VPNMode.entries.firstOrNull { it.name == proxyModeRule } ?: VPNMode.Rule
    }
}
