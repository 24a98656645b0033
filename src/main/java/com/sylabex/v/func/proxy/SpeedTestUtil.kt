/*
 * Times TCP connects to measure latency. Every open socket is tracked in a shared set, so
 * closeAllTcpSockets can cut short probes that are blocked on other threads.
 */
package com.sylabex.v.func.proxy

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap

/**
 * TCP ping: the time a TCP connect to host:port takes, in milliseconds.
 */
object SpeedTestUtil {

    /**
     * The ConcurrentHashMap key set lets probe threads and the closer add and remove sockets
     * without a lock.
     */
    private val sockets = ConcurrentHashMap.newKeySet<Socket>()

    /**
     * @return the connect time in ms, or -1 when the host can't be resolved or the connect fails
     */
    fun tcping(host: String, port: Int, timeout: Int): Long {
        // The DNS lookup happens before the clock starts, so only the connect time is measured.
        val address = try {
            InetAddress.getByName(host)
        } catch (e: Exception) {
            return -1
        }
        val socket = Socket()
        sockets.add(socket)
        return try {
            val start = System.nanoTime()
            // A timeout of 0 waits without limit. The time is truncated to whole ms, so a connect
            // of 45.8 ms gives 45.
            socket.connect(InetSocketAddress(address, port), timeout)
            (System.nanoTime() - start) / 1_000_000
        } catch (e: Exception) {
            -1
        } finally {
            sockets.remove(socket)
            // The socket is closed on every path, success and failure alike.
            runCatching { socket.close() }
        }
    }

    /**
     * Closes the sockets of probes still in flight; they end with -1.
     */
    fun closeAllTcpSockets() {
        // The loop works on a snapshot, so iteration is unaffected while probes remove their own
        // sockets. The second removal from the closed probe's finally block does nothing.
        sockets.toList().forEach {
            sockets.remove(it)
            runCatching { it.close() }
        }
    }
}
