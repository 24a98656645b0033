/*
 * Checks that File.type() judges a file by its content rather than its name: the leading bytes
 * written to a .bin file read as PNG, plain text in a .png file is UNKNOWN, and a file that does
 * not exist is UNKNOWN instead of an error.
 */
package com.aldavio

import com.aldavio.lib.FileType
import com.aldavio.lib.type
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseLibTest {
    @Test
    fun fileTypeComesFromTheLeadingBytes() = runBlocking {
        val png = File.createTempFile("image", ".bin").apply {
            writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D))
        }
        val text = File.createTempFile("note", ".png").apply { writeText("plain text") }
        assertEquals(FileType.PNG, png.type())
        assertEquals(FileType.UNKNOWN, text.type())
        assertEquals(FileType.UNKNOWN, File(text.parentFile, "missing-file").type())
    }
}
