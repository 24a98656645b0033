package com.sylabex.v.data.api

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
                // If either string fails to parse as a number, any version other than 3.0.1 counts
                // as new.
                return try {
                        val current = convertVersion("3.0.1")
                        val tar = convertVersion(version)
                        tar > current
                } catch (ex: Throwable) {
                        version != "3.0.1"
                }
        }

        /**
         * Pads with dots or cuts to five characters, then dots become zeros: "3.0.1" gives 30001,
         * "3.1" gives 30100.
         */
        private fun convertVersion(ver: String): Int {
                var v = ver
                if (v.length != "1.0.0".length) {
                        v = if (v.length < "1.0.0".length) {
                                v.padEnd("1.0.0".length, '.')
                        } else if (v.length > "1.0.0".length) {
                                v.substring(0, "1.0.0".length)
                        } else {
                                "....."
                        }
                }
                v = v.replace(".", "0")
                return v.toInt()
        }
}
