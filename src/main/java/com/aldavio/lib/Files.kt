/*
 * Detects a file's type by reading up to its first 16 bytes on the IO dispatcher and hex-encoding
 * them. It then matches the upper-cased hex against each FileType head, returning FileType.UNKNOWN
 * on any read error or when nothing matches.
 */
package com.aldavio.lib

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Files {
    suspend fun getFileType(file: File): FileType {
        return kotlin.runCatching {
            withContext(Dispatchers.IO) {
                FileInputStream(file).use {
                    val byteArray = ByteArray(16)
                    // A file shorter than 16 bytes leaves the rest of the array zero, so those
                    // bytes still appear as "00" pairs in the hex.
                    it.read(byteArray, 0, byteArray.size)
                    val hex = byteArray.toHexString()
                    Log.d("Files", "getFileType - hex:$hex")
                    // Match the leading bytes against each known file header
                    FileType.values().firstOrNull {type->  hex.uppercase(Locale.ROOT).startsWith(type.head) } ?: FileType.UNKNOWN
                }
            }
        }.getOrDefault(FileType.UNKNOWN)
    }

    private fun ByteArray.toHexString(): String {
        val sb = StringBuilder()
        forEach {
            val hex = Integer.toHexString(it.toInt() and 0xFF)
            // Pads single-digit values, for example 0x0A gives "a" and then "0a", so every byte
            // takes two characters.
            if (hex.length == 1) sb.append("0")
            sb.append(hex)
        }
        return sb.toString()
    }
}

suspend fun File.type(): FileType {
    return Files.getFileType(this)
}
