/*
 * Measures TCP latency for a batch of proxies at once on the IO dispatcher and returns each delay
 * keyed by the entry's first value. testDelay first closes open sockets through SpeedTestUtil. It
 * then starts one async tcping per entry and waits for all of them. Finally it returns the shared
 * synchronized map.
 */
package com.sylabex.v.func.proxy

import com.sylabex.v.libs.ILogger
import com.sylabex.v.libs.SimLog
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.Collections

object ProxyTest {

    private val log: ILogger by lazy { SimLog.create("ProxyTest") }

    // 测试失败时记录的延迟值
    const val TIME_OUT_DELAY = 65535L

    /**
     * 测试延迟
     * @param list 要进行测量的代理集合，Triple 的 first 作为结果的键，second 和 third 传给 tcping
     */
    suspend fun testDelay(list: List<Triple<String, String, Int>>): Map<String, Long> {
        return withContext(Dispatchers.IO) {
            val deferred = mutableListOf<Deferred<Long?>>()
            // 多个协程会并发写入
            val map = Collections.synchronizedMap(mutableMapOf<String, Long>())
            SpeedTestUtil.closeAllTcpSockets()

            for (item in list) {
                deferred
                    .add(
                        async {
                            log.d("${item.second} , ${item.third}")
                            var result = SpeedTestUtil.tcping(item.second, item.third, 8000)
                            // A result of -1 or less becomes TIME_OUT_DELAY (65535), so every
                            // entry still gets a value.
                            if (result <= -1) {
                                result = TIME_OUT_DELAY
                            }

                            // Entries with the same first value overwrite each other, and
                            // whichever coroutine writes last wins.
                            map.put(item.first, result)
                        }
                    )
            }

            for (deferredResult in deferred) {
                deferredResult.await()
            }

            map
        }
    }
}
