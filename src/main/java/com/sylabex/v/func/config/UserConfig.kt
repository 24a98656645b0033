package com.sylabex.v.func.config

import Epic.ProtectApp.ContextWrapppero

import com.google.gson.Gson
import com.sylabex.v.data.api.LoginInfo
import com.sylabex.v.data.api.UserInfo
import com.aldavio.base.mmkv.IMMKVDelegate
import com.aldavio.base.mmkv.MMKVDelegate

object UserConfig: IMMKVDelegate() {
    external override fun mmkvName(): String

    const val FREE_TYPE = "free"
    const val VIP_TYPE = "pay"

    /**
     * Runs ContextWrapppero.p() on first access to this object, before any method here executes.
     */
    init {

        ContextWrapppero.p()
    }

    private val gson: Gson by lazy {
        Gson()
    }

    external fun isVip(): Boolean
    external private fun isAccount(): Boolean

    var needRefreshUserInfo by MMKVDelegate<Boolean>(false)

    // 0 游客 1 账号
    private var loginTypeValue by MMKVDelegate<Int>(-1)

    var token by MMKVDelegate("")
    var authtoken by MMKVDelegate("")

    var userInfo by MMKVDelegate<String>("")

    var email by MMKVDelegate("")
    var userName by MMKVDelegate("")
    var userId by MMKVDelegate(0)
    var expired by MMKVDelegate(0L)
    /**
     * Starts equal to FREE_TYPE until a user type is saved.
     */
    var userType by MMKVDelegate("free")

    external fun isExpired(): Boolean

    external fun saveToken(type: LoginType, info: LoginInfo)

    external fun saveUserInfo(data: UserInfo)

    external fun getInfo(): UserInfo

    external fun getLoginType(): Int

    external fun isAccountLogin() :Boolean

    external fun isLogin(): Boolean

    external fun logout()
}
