// Stand-in for the VPN library's status callback (com.jfdream.xvpn, not served by any registry).
package com.jfdream.xvpn.vpn

interface Callback {
    /**
     * 0 idle, 1 connecting, 2 connected, 3 failed.
     */
    fun connectionStatusDidChange(status: Int)

    fun onPingResponse(value: Int, message: String?)
}
