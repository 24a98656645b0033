/*
 * Application entry that sets up shared state in onCreate. IMMKVDelegate.init must run first,
 * because the config objects read and write their preferences through it.
 */
package com.sylabex.v

import android.app.Application
import com.aldavio.base.mmkv.IMMKVDelegate
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.config.FirstConfig
import com.sylabex.v.func.config.NodeConfig
import com.sylabex.v.func.lang.AppLanguage
import com.sylabex.v.libs.DeviceUtils
import com.sylabex.v.libs.XRayProxyClient
import com.sylabex.v.ui.viewmodel.AppViewModel

/**
 * Starts the app's parts, in this order, before any screen is built.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // The stores of AppConfig, NodeConfig and UserConfig
        IMMKVDelegate.init(this)
        FirstConfig.init(this)
        AppLanguage.applyLanguage(this)
        // Guest login, login, register and logout send it; DeviceItem.isCurrent compares it.
        if (AppConfig.deviceId.isEmpty()) {
            // Set only when empty, so the stored id carries over to later launches.
            AppConfig.deviceId = DeviceUtils.androidId(this)
        }
        AppViewModel.setApp(this)
        XRayProxyClient.initialize(this, NodeConfig.getProxyModeRule())
    }
}
