/*
 * Reports whether file access is held, requesting it where the platform allows. On R and later,
 * only all-files access is checked, and its settings screen may be opened. Older versions request
 * FILE_PERMISSIONS through launchRequestPermissions, which skips the prompt when every permission
 * is already granted. Both branches return false straight away rather than waiting for the user in
 * settings.
 */
package com.sylabex.v.libs

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aldavio.base.util.launchActivityForResult

internal val FILE_PERMISSIONS = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
)

suspend fun Fragment.requestFilePermissions(openSetting: Boolean = false): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On R and above, the read and write permissions are never requested. The result depends
        // only on all-files access.
        return if (Environment.isExternalStorageManager()) {
            true
        } else {
            if (openSetting) {
                val intent =
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:${requireContext().packageName}")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // False is returned right after starting settings, so callers must check again
                // once the user comes back.
                startActivity(intent)
            }

            false
        }
    } else {
        val resultMap =
            launchRequestPermissions(FILE_PERMISSIONS)
        // An empty result map counts as granted. For example, {READ: true, WRITE: false} yields
        // false.
        return if (resultMap.isNotEmpty() && resultMap.any { !it.value }) {
            //没授权
            if (openSetting) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:${requireContext().packageName}")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            false
        } else {
            //全部已授权
            true
        }
    }
}

suspend fun Fragment.launchRequestPermissions(permissions: Array<String>): Map<String, Boolean> {
    return requireActivity().launchRequestPermissions(permissions)
}

suspend fun FragmentActivity.launchRequestPermissions(permissions: Array<String>): Map<String, Boolean> {
    // A single missing permission causes the whole array to be requested.
    val needRequest = permissions.any {
        checkSelfPermission(
            it
        ) != PackageManager.PERMISSION_GRANTED
    }

    return if (needRequest) {
        launchActivityForResult(ActivityResultContracts.RequestMultiplePermissions(), permissions)
    } else {
        // When nothing is missing, every permission maps to true and no prompt is shown.
        permissions.associateWith { true }
    }
}
