// Stand-in for the VPN library's share-link parser (com.jfdream.xvpn, not served by any
// registry). Reads vless://, trojan:// and ss:// links (SIP002 and the older all-base64 form)
// and vmess:// links (base64 JSON with ps, add, port).
package com.jfdream.xvpn.vpn

import android.util.Base64
import java.net.URLEncoder
import org.json.JSONObject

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
                "vmess" -> parseVmess(body)
                "ss" -> parseShadowsocks(body)
                "vless", "trojan" -> parseUserInfoLink(body.substringBefore('#'), body.substringAfter('#', ""))
                else -> null
            }
        }.getOrNull() ?: emptyMap()
    }

    internal fun isValid(link: String): Boolean {
        val info = parse(link)
        return (info["address"] as? String).orEmpty().isNotEmpty() && ((info["port"] as? Int) ?: 0) > 0
    }

    private fun parseVmess(body: String): Map<String, Any> {
        val json = JSONObject(decodeBase64(body.substringBefore('#')))
        return mapOf(
            "remark" to URLEncoder.encode(json.optString("ps"), "UTF-8"),
            "address" to json.getString("add").removeSurrounding("[", "]"),
            "port" to json.get("port").toString().trim().toInt()
        )
    }

    private fun parseShadowsocks(body: String): Map<String, Any>? {
        val main = body.substringBefore('#')
        val remark = body.substringAfter('#', "")
        // The older form encodes "method:password@host:port" whole.
        val plain = if (main.contains('@')) main else decodeBase64(main.substringBefore('?').substringBefore('/'))
        return parseUserInfoLink(plain, remark)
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

    private fun decodeBase64(text: String): String {
        val normal = text.trim().replace('-', '+').replace('_', '/').trimEnd('=')
        val padded = normal + "=".repeat((4 - normal.length % 4) % 4)
        return String(Base64.decode(padded, Base64.DEFAULT), Charsets.UTF_8)
    }
}
