// Stand-in for the VPN library's share-link parser (com.jfdream.xvpn, not served by any
// registry). Reads vless:// and trojan:// links.
package com.jfdream.xvpn.vpn

object VPNParser {
    /**
     * "remark" (URL-encoded, as in the link), "address" and "port" (Int); an empty map for a
     * link it can't read.
     */
    @JvmStatic
    fun parse(link: String): Map<String, Any> {
        return runCatching {
            val scheme = link.substringBefore("://", "").lowercase()
            val body = link.substringAfter("://")
            when (scheme) {
                "vless", "trojan" -> parseUserInfoLink(body.substringBefore('#'), body.substringAfter('#', ""))
                else -> null
            }
        }.getOrNull() ?: emptyMap()
    }

    internal fun isValid(link: String): Boolean {
        val info = parse(link)
        return (info["address"] as? String).orEmpty().isNotEmpty() && ((info["port"] as? Int) ?: 0) > 0
    }

    /**
     * [main] is "[userinfo@]host:port[/path][?query]".
     */
    private fun parseUserInfoLink(main: String, remark: String): Map<String, Any>? {
        val hostPort = main.substringBefore('?').substringAfterLast('@').substringBefore('/')
        val address: String
        val port: String
        if (hostPort.startsWith("[")) {
            address = hostPort.substringAfter('[').substringBefore(']')
            port = hostPort.substringAfter("]:", "")
        } else {
            address = hostPort.substringBeforeLast(':')
            port = hostPort.substringAfterLast(':', "")
        }
        if (address.isEmpty()) return null
        return mapOf("remark" to remark, "address" to address, "port" to port.toInt())
    }
}
