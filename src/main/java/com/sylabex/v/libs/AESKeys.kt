/*
 * Turns text into the raw key and IV byte arrays that AES needs.
 */
package com.sylabex.v.libs

/**
 * A key and an IV given as text. Their UTF-8 bytes are zero-padded (key to 16, 24 or 32 bytes,
 * IV to 16) or cut to the longest AES length.
 */
class AESKeys(key: String, iv: String) {
    /**
     * The key is padded up to the first size that fits. For example, 20 bytes go to 24 with four
     * zero bytes, and 40 bytes are cut to 32.
     */
    val key: ByteArray = key.toByteArray(Charsets.UTF_8).let { bytes ->
        bytes.copyOf(listOf(16, 24, 32).firstOrNull { bytes.size <= it } ?: 32)
    }
    val iv: ByteArray = iv.toByteArray(Charsets.UTF_8).copyOf(16)
}
