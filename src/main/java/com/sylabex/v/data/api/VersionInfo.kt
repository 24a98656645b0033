package com.sylabex.v.data.api

import com.sylabex.v.BuildConfig

data class VersionInfo(
        val id: Int,
        val device: Int,
        val renew: Int,
        val version: String,
        val describe: String,
        val dow_address: String,
        val create_time: String,
        val update_time: String
)
{

        /**
         * 是否需要强制更新
         */
        fun isForceUpdate(): Boolean {
                // renew forces an update only when the version is newer.
                return if (hasNewVersion()) {
                        renew == 1
                } else {
                        false
                }
        }

        /**
         * 是否有新版本
         */
        fun hasNewVersion(): Boolean {
                // If either string fails to parse as a number, any version other than the app's own
                // counts as new.
                return try {
                        val current = convertVersion(BuildConfig.VERSION_NAME)
                        val tar = convertVersion(version)
                        tar > current
                } catch (ex: Throwable) {
                        version != BuildConfig.VERSION_NAME
                }
        }

        /**
         * Each of the first three dot-separated parts counts as a number below 1000, and a missing
         * or empty part is zero: "3.0.1" gives 3000001, "3.1" gives 3001000, "10.0.0" gives
         * 10000000.
         */
        private fun convertVersion(ver: String): Int {
                val v = ver.split(".").map { if (it.isEmpty()) 0 else it.toInt() } + listOf(0, 0)
                return v[0] * 1_000_000 + v[1] * 1000 + v[2]
        }
}
