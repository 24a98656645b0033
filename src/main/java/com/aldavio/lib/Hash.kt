/*
 * Suspend extension that gives a File's SHA-1 text by handing the file to SimHash.sha1.
 */
package com.aldavio.lib

import java.io.File
import java.security.NoSuchAlgorithmException

/**
 * Returns an empty string for a missing file rather than an error.
 */
@Throws(NoSuchAlgorithmException::class)
suspend fun File.sha1(): String {
    return SimHash.sha1(this)
}
