/*
 * Produces a device identifier string. It returns the platform settings ID when that ID is
 * non-empty and not all '0' characters. Otherwise it builds a string from build properties and
 * passes it to SimHash.sha1. Each lookup catches any Throwable and treats the failure as an empty
 * string.
 */
package com.sylabex.v.libs

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.aldavio.lib.SimHash

object DeviceUtils {

    fun androidId(context: Context): String {
        val id = getAndroidId(context)
        // Falls back when the ID is empty or every character is '0'. For example, "0000" goes to
        // the build-derived value.
        if (id.isNotEmpty() && id.any { it != '0' }) {
            return id
        }
        return getCustomDeviceId()
    }

    private fun getAndroidId(context: Context): String {
        return try {
            Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (t: Throwable) {
            ""
        }
    }

    /**
     * Appends eight Build fields in a fixed order with no separators, so the same device yields
     * the same input string. A field that throws adds nothing.
     */
    private fun getCustomDeviceId(): String {
        val deviceId = StringBuilder()
        deviceId.append(try {
            Build.BOARD
        } catch (t: Throwable) {
            ""
        })
        deviceId.append(try {
            Build.BRAND
        } catch (t: Throwable) {
            ""
        })
        deviceId.append(try {
            Build.DEVICE
        } catch (t: Throwable) {
            ""
        })
        deviceId.append(try {
            Build.HARDWARE
        } catch (t: Throwable) {
            ""
        })
        deviceId.append(try {
            Build.ID
        } catch (t: Throwable) {
            ""
        })
        deviceId.append(try {
            Build.MODEL
        } catch (t: Throwable) {
            ""
        })
        deviceId.append(try {
            Build.PRODUCT
        } catch (t: Throwable) {
            ""
        })
        deviceId.append(try {
            Build.SERIAL
        } catch (t: Throwable) {
            ""
        })
        return SimHash.sha1(deviceId.toString())
    }
}
