/*
 * Singleton facade over VPNManager that starts and stops the tunnel and republishes its status.
 * initialize must run first: it registers the status callback once, and that callback caches each
 * status, posts it to LiveData and drives XRayProxyTimer. Node URI and mode are stored atomically
 * and pushed to VPNManager only when they change. toggle picks start or stop from VPNManager's
 * current status and returns a success flag with a message.
 */
package com.sylabex.v.libs

import android.app.Activity
import android.content.Context
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jfdream.xvpn.vpn.Callback
import com.jfdream.xvpn.vpn.VPNManager
import com.sylabex.v.R
import com.aldavio.base.util.launchActivityForResult
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

object XRayProxyClient {
    private val log by lazy { SimLog.create("XRayProxyClient") }
    private val initialized = AtomicBoolean(false)
    private val currentProxyUri = AtomicReference("")
    private val currentProxyMode = AtomicReference("")
    private val isUserInterface = AtomicBoolean(false)  // 用户手动操作主动触发
    private val statusLiveData = MutableLiveData<Int>()
    /**
     * Holds the last status from the callback; it starts at 3 before any callback arrives, the
     * same value toggle posts on failure.
     */
    private val cacheStatus = AtomicInteger(3)

    fun initialize(context: Context, vpnMode: VPNMode = VPNMode.Rule) {
        // compareAndSet turns repeated calls into no-ops, so the callback and context are set
        // once; later vpnMode arguments are ignored, so use setVPNMode instead.
        if (initialized.compareAndSet(false, true)) {
            log.d("initialize")
            VPNManager.sharedManager().setVPNConectionStatusCallback(object : Callback {
                override fun connectionStatusDidChange(status: Int) {
                    cacheStatus.set(status)
                    statusLiveData.postValue(status)
                    log.d("setVPNConectionStatusCallback : $status")
                    // Any status other than 2 stops the timer, including 1, which toggleVPN treats
                    // as connecting.
                    if (status == 2) {
                        // 开启时长
                        XRayProxyTimer.start()
                    } else {
                        // 结束时长
                        XRayProxyTimer.stop()
                    }
                }

                override fun onPingResponse(value: Int, message: String?) {
                }
            })
            VPNManager.sharedManager().setApplicationContext(context)
            setVPNMode(vpnMode)
        }
    }

    fun onTimeListener(owner: LifecycleOwner, listener : (Long) -> Unit) {
        XRayProxyTimer.onListener(owner, listener)
    }

    fun invokeCacheStatus(): Int {
        return cacheStatus.get()
    }

    fun statusLiveData(): LiveData<Int> {
        return statusLiveData
    }

    fun setCurrentProxyUri(uri: String) {
        if (currentProxyUri.get() == uri) {
            return
        }
        currentProxyUri.set(uri)
        // While the status is not 2, the new URI is only stored and is used by the next start.
        if (VPNManager.sharedManager().currentStatus == 2) {
            isUserInterface.set(false)
            VPNManager.sharedManager().changeURL(uri)
        }
    }

    fun setVPNMode(rule: VPNMode) {
        if (currentProxyMode.get() != rule.modeName) {
            currentProxyMode.set(rule.modeName)
            isUserInterface.set(false)
            VPNManager.sharedManager().setGlobalMode(rule == VPNMode.Global)
        }
    }

    /**
     * 强制关闭 VPN，请注意获取到 《Pair<Boolean, String>》 若第一个参数为 true 是表示关闭成功
     */
    fun forceStop(): Pair<Boolean, String> {
        isUserInterface.set(true)
        return stop()
    }

    /**
     * 开启 VPN 时若失败，则回调一个失败的提示，状态已经不在 ，请注意获取到 《Pair<Boolean, String>》 若第一个参数为 true 是表示开启成功
     */
    suspend fun toggle(activity: FragmentActivity): Pair<Boolean, String> {
        // Only failures post 3 here; on success the new status reaches statusLiveData through the
        // callback registered in initialize.
        return toggleVPN(activity).apply {
            if (!first) {
                statusLiveData.postValue(3)
            }
        }
    }

    private suspend fun toggleVPN(activity: FragmentActivity): Pair<Boolean, String> {
        // A connect in progress rejects the toggle, so a second tap during status 1 neither starts
        // nor stops.
        if (VPNManager.sharedManager().currentStatus == 1) {
            return Pair(false, activity.getString(R.string.vpn_connecting))
        }
        isUserInterface.set(true)  // 表示主动操作 VPN
        return if (VPNManager.sharedManager().currentStatus != 2) {
            start(activity)
        } else {
            stop()
        }
    }


    private suspend fun start(activity: FragmentActivity): Pair<Boolean, String> {
        val proxyUri = currentProxyUri.get()
        if (proxyUri.isNullOrEmpty()) {
            return Pair(false, activity.getString(R.string.vpn_not_proxy_node))
        }
        // VpnService.prepare returns null when permission is already granted, so the tunnel starts
        // at once; otherwise the system consent screen is launched and its result decides.
        val intent = VpnService.prepare(activity)
        if (intent == null) {
            return VPNManager.sharedManager().startTunnel(proxyUri)
                .run { Pair(this, activity.getString(R.string.vpn_start_failed)) }
        }
        val result = activity.launchActivityForResult(ActivityResultContracts.StartActivityForResult(), intent)
        // A declined or cancelled consent screen gives a non-OK code, and the tunnel is not
        // started.
        return if (result.resultCode != Activity.RESULT_OK) {
            Pair(false, activity.getString(R.string.vpn_start_failed))
        } else {
            VPNManager.sharedManager().startTunnel(proxyUri)
                .run { Pair(this, activity.getString(R.string.vpn_start_failed)) }
        }
    }

    private fun stop(): Pair<Boolean, String> {
        return VPNManager.sharedManager().stopTunnel().run { Pair(this, "failed") }
    }

}
