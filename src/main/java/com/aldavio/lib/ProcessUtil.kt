/*
 * Finds process names for the running app through ActivityManager's running-process list.
 * getRunningProcessWithPkg collects every process whose name starts with the package name.
 * getProcessName returns the entry whose pid matches the current process, and falls back to
 * reading /proc/self/cmdline when the list is null, empty or has no usable match.
 */
package com.aldavio.lib

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.nio.charset.StandardCharsets

object ProcessUtil {

    /**
     * 获取本APP所有进程
     */
    fun getRunningProcessWithPkg(context: Context): List<String> {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = am.runningAppProcesses
        val list = ArrayList<String>()
        val pkg = context.packageName
        if (appProcesses != null && appProcesses.size > 0) {
            appProcesses.forEach {
                // A prefix match also keeps the app's secondary processes, such as "pkg:remote".
                if (it.processName.startsWith(pkg)) {
                    list.add(it.processName)
                }
            }
        }
        return list
    }


    fun getProcessName(context: Context): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = am.runningAppProcesses
        if (appProcesses != null && appProcesses.size > 0) {
            appProcesses.forEach {
                if (it.pid == Process.myPid() && !TextUtils.isEmpty(it.processName)) {
                    return it.processName
                }
            }
        }
        return getProcessName()
    }

    private fun getProcessName(): String {
        return runCatching {
            FileInputStream(File("/proc/self/cmdline")).use {
                val data = ByteArray(256)
                var len = 0
                var c: Int
                // Stops at the first NUL byte, which ends the process name in cmdline, at end of
                // stream (-1), or once 256 bytes are filled.
                while (it.read().also { ret -> c = ret } > 0 && len < data.size) {
                    data[len++] = c.toByte()
                }
                if (len > 0) {
                    String(data, 0, len, StandardCharsets.UTF_8)
                } else {
                    ""
                }
            }
        }.getOrElse { "" }
    }
}
