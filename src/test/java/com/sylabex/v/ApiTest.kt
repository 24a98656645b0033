/*
 * Checks RemoteRepository.callAPI on its two failure paths, and AES decryption. A refusal from the
 * server must reach the caller as its code and message, and a transport error as the IOException
 * after retries. Decryption must yield the expected JSON for a known input and throw IOException
 * for text that is not Base64.
 */
package com.sylabex.v

import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.remote.RemoteRepository
import com.sylabex.v.libs.AES
import com.sylabex.v.libs.AESKeys
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiTest {

    @Before
    fun setUp() = useStub()

    @Test
    fun failureGivesTheServersCodeAndMessage() = runBlocking {
        // ApiStub refuses appLogin with an empty device id, and callAPI puts the server's code 0
        // and its message into failed.
        val result = RemoteRepository.callAPI { appLogin("") }
        assertFalse(result.isSuccess())
        assertEquals(0, result.failed.code)
        assertEquals("device id is empty", result.failed.msg)
    }

    @Test
    fun transportFailureIsRetriedThenFailed() {
        // Port 0 picks a free loopback port. The thread answers every connection with HTTP 500 and
        // counts it, and runCatching ends the loop quietly once the socket is closed.
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        val hits = AtomicInteger()
        thread(isDaemon = true) {
            runCatching {
                while (true) server.accept().use { socket ->
                    hits.incrementAndGet()
                    val reader = socket.getInputStream().bufferedReader()
                    // Reads the headers up to the blank line, or to the end of the stream, before
                    // replying.
                    while (reader.readLine().orEmpty().isNotEmpty()) Unit
                    socket.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 1\r\nConnection: close\r\n\r\nx".toByteArray())
                }
            }
        }
        AppConfig.devBaseUrl = "http://127.0.0.1:${server.localPort}/"
        val result = runBlocking { RemoteRepository.callAPI { setInfo() } }
        server.close()
        assertFalse(result.isSuccess())
        assertTrue(result.failed.e is IOException)
        // There are four connections for one call: one attempt plus three retries, after which the
        // IOException is returned in failed rather than thrown.
        assertEquals(4, hits.get())
    }

    @Test
    fun aesReadsTheContractVectorAndRejectsBadInput() {
        val keys = AESKeys("AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")
        assertEquals(
            "{\"code\":1,\"message\":\"ok\",\"data\":\"测试\"}",
            AES.decryptString("TSoqdQADDHhxi4GzEuWBdqj+e3drm4ko38ABilfLh0ErXhZg/zVAlB6kbb60AS3s", keys)
        )
        assertThrows(IOException::class.java) { AES.decryptString("not base64!", keys) }
    }
}
