/*
 * Describes one registered device, turns its numeric type into a localized label, and tells
 * whether it is the current device by comparing ids.
 */
package com.sylabex.v.data

import android.content.Context
import com.sylabex.v.R
import com.sylabex.v.func.config.AppConfig
import com.aldavio.base.base.Item

data class DeviceItem(
    val create_time: String,
    val delete_time: Any,
    val equipment_id: String,
    val id: Int,
    val status: Int,
    val token: String,
    val type: Int,
    val update_time: String
) : Item {

    // type: 1 Android, 2 iPhone, 3 Mac, 4 Windows
    fun getDeviceName(context: Context): String {
        // Codes outside 1 to 4, such as 0 or 5, fall back to the unknown-device string.
        return when (type) {
            1 -> context.getString(R.string.device_type_android)
            2 -> context.getString(R.string.device_type_iphone)
            3 -> context.getString(R.string.device_type_mac)
            4 -> context.getString(R.string.device_type_windows)
            else -> context.getString(R.string.device_type_unknow)
        }
    }

    fun isCurrent(): Boolean {
        // True only when equipment_id exactly equals AppConfig.deviceId, so a differently
        // formatted id counts as another device.
        return equipment_id == AppConfig.deviceId
    }
}
