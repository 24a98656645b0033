// Stand-in for the VPN library's tunnel (com.jfdream.xvpn, not served by any registry; a device
// tunnel is not rebuilt). No packets move: it keeps the tunnel's status (0 idle, 1 connecting,
// 2 connected, 3 failed), reports each change to the callback on the main thread, remembers the
// link and the mode, and refuses a link that VPNParser can't read.
package com.jfdream.xvpn.vpn

import android.content.Context
import android.os.Handler
import android.os.Looper

class VPNManager private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var callback: Callback? = null
    private var context: Context? = null

    @Volatile
    var currentStatus: Int = 0
        private set

    @Volatile
    var url: String = ""
        private set

    @Volatile
    var globalMode: Boolean = false
        private set

    private val connected = Runnable {
        if (currentStatus == 1) setStatus(2)
    }

    fun setVPNConectionStatusCallback(callback: Callback) {
        this.callback = callback
    }

    fun setApplicationContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /**
     * Switches a running tunnel to [url]; false, keeping the old link, when it can't be read.
     */
    fun changeURL(url: String): Boolean {
        if (!VPNParser.isValid(url)) return false
        this.url = url
        return true
    }

    fun setGlobalMode(global: Boolean) {
        globalMode = global
    }

    /**
     * Connecting at once, connected a moment later; false (status 3) for a link it can't read.
     */
    fun startTunnel(url: String): Boolean {
        handler.removeCallbacks(connected)
        if (!VPNParser.isValid(url)) {
            setStatus(3)
            return false
        }
        this.url = url
        setStatus(1)
        handler.postDelayed(connected, CONNECT_DELAY_MS)
        return true
    }

    fun stopTunnel(): Boolean {
        handler.removeCallbacks(connected)
        if (currentStatus != 0) setStatus(0)
        return true
    }

    private fun setStatus(status: Int) {
        currentStatus = status
        handler.post { callback?.connectionStatusDidChange(status) }
    }

    companion object {
        private const val CONNECT_DELAY_MS = 500L
        private val instance by lazy { VPNManager() }

        @JvmStatic
        fun sharedManager(): VPNManager = instance
    }
}
