package com.aldavio

import android.content.Context
import com.aldavio.base.ext.formatCent
import com.aldavio.base.ext.formatSecondDate
import com.aldavio.base.ext.toTime
import com.aldavio.base.mmkv.IMMKVDelegate
import com.aldavio.lib.FileType
import com.aldavio.lib.type
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.config.UserConfig
import java.io.File
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseLibTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        IMMKVDelegate.init(context)
    }

    @Test
    fun configValuesAreKeptInTheirNamedStore() {
        AppConfig.deviceId = "device-1"
        UserConfig.expired = 1_700_000_000L
        UserConfig.userId = 42
        UserConfig.needRefreshUserInfo = true

        assertEquals("device-1", AppConfig.deviceId)
        assertEquals(1_700_000_000L, UserConfig.expired)
        assertEquals(42, UserConfig.userId)
        assertEquals(true, UserConfig.needRefreshUserInfo)
        // Written to the store named by mmkvName(), so a later start reads them back.
        val store = context.getSharedPreferences(AppConfig.mmkvName(), Context.MODE_PRIVATE)
        assertEquals("device-1", store.getString("deviceId", null))
        assertEquals(42, context.getSharedPreferences(UserConfig.mmkvName(), Context.MODE_PRIVATE).getInt("userId", 0))
    }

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

    @Test
    fun pricesDatesAndConnectedTimeAreFormatted() {
        assertEquals("19.99", formatCent(1999))
        assertEquals("0.05", 5.formatCent())
        assertEquals("01:01:01", 3661L.toTime())
        assertEquals("25:00:00", 90000L.toTime())
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            assertEquals("2023-11-14 22:13:20", 1_700_000_000L.formatSecondDate())
            assertEquals("2023/11/14\n22:13:20", 1_700_000_000.formatSecondDate("yyyy/MM/dd\nHH:mm:ss"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
