/*
 * Computes SHA-1 digests as lower-case hex, either of a string's bytes or of a file's contents
 * streamed in 16 KiB blocks on the IO dispatcher. The file variant returns an empty string for a
 * missing file or a failed read.
 */
package com.aldavio.lib

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SimHash {
    /**
     * SHA-1 of the text's UTF-8 bytes, in lower-case hex.
     */
    fun sha1(text: String): String {
        return MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).toHexString()
    }

    @Throws(NoSuchAlgorithmException::class)
    suspend fun sha1(file: File): String {
        if (!file.exists()) return ""
        return sha1ByteArray(file).toHexString()
    }

    @Throws(NoSuchAlgorithmException::class)
    private suspend fun sha1ByteArray(file: File): ByteArray {
        // Each call gets its own digest instance, so concurrent file hashes share no state.
        val md = MessageDigest.getInstance("SHA-1")
        return withContext(Dispatchers.IO) {
            runCatching {
                file.forEachBlock(16 * 1024) { dataArr, size ->
                    md.update(dataArr, 0, size)
                }
                md.digest()
            }.getOrElse {
                // Discards any partially fed blocks, and the empty array marks the failure to
                // callers.
                md.reset()
                byteArrayOf()
            }
        }
    }

    private fun ByteArray.toHexString(): String {
        val sb = StringBuilder()
        forEach {
            val hex = Integer.toHexString(it.toInt() and 0xFF)
            if (hex.length == 1) sb.append("0")
            sb.append(hex)
        }
        return sb.toString()
    }
}
