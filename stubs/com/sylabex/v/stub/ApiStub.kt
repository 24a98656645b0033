package com.sylabex.v.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sylabex.v.libs.AESKeys
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.thread

/**
 * Stand-in for the app's backend server (the API that func/remote/API.kt calls), which can't be had.
 * An HTTP server on 127.0.0.1 at a free port, keeping its state in memory ([StubBackend]); every
 * response body is AES-encrypted as the app's DecryptInterceptor expects. It also opens the ports
 * that its node links point at, so a TCP connect to a node succeeds. Tests and the start command
 * start it; the app never does. The functions below are the test side, which the app can't reach.
 */
object ApiStub {
    private var server: HttpServer? = null
    private var nodePorts: List<Int> = emptyList()
    private var base = ""
    private lateinit var backend: StubBackend

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val keys = AESKeys("AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")

    /** Starts the server once; returns its base URL. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            nodePorts = List(5) { openNodePort() }
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            http.createContext("/") { handle(it) }
            // The dispatcher thread inherits this thread's daemon flag, so the server never keeps
            // the JVM alive.
            thread(isDaemon = true) { http.start() }.join()
            base = "http://127.0.0.1:${http.address.port}/"
            server = http
            backend = StubBackend(base, nodePorts)
        }
        return base
    }

    /** Forgets all state (users, sessions, orders...) and seeds the defaults again. */
    @Synchronized
    fun reset() {
        backend = StubBackend(start(), nodePorts)
    }

    /** The last code sent to [email]. */
    @Synchronized
    fun emailCode(email: String): String? = backend.codes[email]?.first

    /** Billing: marks an unpaid order paid and applies its plan. */
    @Synchronized
    fun markPaid(tradeNo: String) = backend.markPaid(tradeNo)

    /** Publishes a version record for device type "1". */
    @Synchronized
    fun setVersion(version: String, renew: Int) = backend.setVersion(version, renew)

    /** Guest login of that device is refused from now on. */
    @Synchronized
    fun banDevice(deviceId: String) {
        backend.bannedDevices += deviceId
    }

    /** Every token becomes invalid. */
    @Synchronized
    fun revokeAll() = backend.sessions.clear()

    @Synchronized
    fun advertClicks(id: Int): Int = backend.clicks[id] ?: 0

    private fun openNodePort(): Int {
        val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true, name = "stub-node-${socket.localPort}") {
            while (true) runCatching { socket.accept().close() }
        }
        return socket.localPort
    }

    private fun handle(exchange: HttpExchange) {
        val (status, envelope) = try {
            val path = exchange.requestURI.path
            val name = path.substringAfterLast("/api/", "")
            val params = parseBody(exchange.requestHeaders.getFirst("Content-Type").orEmpty(),
                exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.ifEmpty { null }
            synchronized(this) { backend.serve(name, params, token) }
        } catch (e: Exception) {
            e.printStackTrace()
            500 to StubBackend.envelope(0, e.toString(), null)
        }
        val bytes = encrypt(gson.toJson(envelope)).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "text/plain; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keys.key, "AES"), IvParameterSpec(keys.iv))
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    private fun parseQuery(raw: String): Map<String, String> =
        raw.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    /** Form or JSON, by the Content-Type; JSON values become text (whole numbers without ".0"). */
    private fun parseBody(type: String, body: String): Map<String, String> {
        if (!type.contains("json")) return parseQuery(body)
        val map = gson.fromJson(body, Map::class.java) ?: return emptyMap()
        return map.entries.filter { it.value != null }.associate { (k, v) ->
            k.toString() to if (v is Double && v % 1 == 0.0) v.toLong().toString() else v.toString()
        }
    }
}
