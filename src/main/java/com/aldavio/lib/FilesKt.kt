@file:JvmName("FilesKt")

package com.aldavio.lib

import java.io.File

/**
 * Extension form of Files.getFileType; an unreadable file gives UNKNOWN.
 */
suspend fun File.type(): FileType {
    return Files.getFileType(this)
}
