package com.sylabex.v.func.config

import com.aldavio.base.mmkv.IMMKVDelegate
import com.aldavio.base.mmkv.MMKVDelegate

/**
 * Each property reads and writes this MMKV store; empty until assigned.
 */
object AppConfig : IMMKVDelegate() {
    override fun mmkvName(): String = "D2r2A2"

    var deviceId by MMKVDelegate<String>("")
    var devBaseUrl by MMKVDelegate<String>("")
    var dynamicDomain by MMKVDelegate<String>("")

    fun baseUrl():String {
        return "https://api.example/00000000-0000-0000-0000-000000000000/"
    }
}
