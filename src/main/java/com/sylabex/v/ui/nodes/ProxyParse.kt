/*
 * Turns node groups into a flat list of Proxy entries for display, falling back to NodeConfig's
 * list when none arrive. VPNParser parses each link in every group into a map that supplies
 * remark, address and port, while each entry also gets its group's id, status and name. Delay is
 * not measured but drawn from getMockDelay by group id.
 */
package com.sylabex.v.ui.nodes

import com.jfdream.xvpn.vpn.VPNParser
import com.sylabex.v.data.api.Nodes
import com.sylabex.v.data.api.Proxy
import com.sylabex.v.func.config.NodeConfig
import com.sylabex.v.func.config.UserConfig
import java.net.URLDecoder

object ProxyParse {

    /**
     * 解析获取到的 Nodes 列表并转换为 Proxy 列表。
     * 如果 nodes 列表为空，则返回来自 NodeConfig 的默认列表。
     */
    fun parseProxyList(proxyList: List<Nodes>): List<Proxy> {
        // Only an empty list triggers the fallback; groups that hold no links yield an empty
        // result instead.
        return if (proxyList.isNotEmpty()){
            nodesConvertToProxies(proxyList)
        } else {
            NodeConfig.getProxyList()
        }
    }

    /**
     * 将节点数据转换为可展示 Proxy 数据
     */
    private fun nodesConvertToProxies(nodes: List<Nodes>): List<Proxy> {
        return nodes.flatMap { group -> // 遍历每个分组
            group.node.map { link -> // 遍历组内每个节点链接
                val vpnInfo = VPNParser.parse(link)

                val remark = vpnInfo.getOrDefault("remark", "").toString()
                var serverName: String
                var serverTag: List<String> = emptyList()
                // Decoding turns "+" and "%20" into spaces, so "Tokyo+fast+hk" gives name "Tokyo"
                // and tags ["fast", "hk"].
                val decodeRemark = URLDecoder.decode(remark, "UTF-8")
                serverName = decodeRemark
                // 备注以空格分隔：第一段为名称，其余为标签
                if (decodeRemark.contains(" ")) {
                    val remarkParts = decodeRemark.split(" ")
                    serverName = remarkParts.first()
                    serverTag= remarkParts.subList(1, remarkParts.size)
                }

                val vpnServerAddress = vpnInfo.getOrDefault("address", "").toString()
                // A missing port becomes 0; a non-numeric one makes toInt throw, aborting the
                // whole conversion.
                val vpnServerPort = vpnInfo.getOrDefault("port", 0).toString().toInt()

                // 使用 Nodes ID 映射模拟延迟
                val mockDelay = getMockDelay(group.id)

                Proxy(
                    name = serverName,
                    url = link,            // 实际的代理链接
                    id = group.id,              // 关联的节点分组 ID
                    status = group.status,      // 节点分组状态
                    groupName = group.name,          // 节点分组名称
                    address = vpnServerAddress,         // 服务器地址
                    port = vpnServerPort,           // 服务器端口
                    tags = serverTag,         // 标签
                    delay = mockDelay            // 模拟延迟
                )
            }
        }
    }

    private fun getMockDelay(id: String): Long {
        return when (id) {
            // The random part truncates to 0–49, e.g. 0.5 gives 50 + 25 = 75 ms.
            UserConfig.VIP_TYPE -> 50L + (Math.random() * 50).toInt() // 付费：50-100ms
            // Here the extra is 0–299, e.g. 0.2 gives 260 ms; other ids get a fixed 150.
            UserConfig.FREE_TYPE -> 200L + (Math.random() * 300).toInt() // 免费：200-500ms
            else -> 150L
        }
    }
}
