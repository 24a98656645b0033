package com.sylabex.v.func.config

import Epic.ProtectApp.ContextWrapppero

import com.google.gson.Gson
import com.sylabex.v.data.api.LoginInfo
import com.sylabex.v.data.api.UserInfo
import com.aldavio.base.mmkv.IMMKVDelegate
import com.aldavio.base.mmkv.MMKVDelegate

object UserConfig: IMMKVDelegate() {
    override fun mmkvName(): String = "u5c1f4"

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

    fun isVip(): Boolean = userType == VIP_TYPE
    private fun isAccount(): Boolean = loginTypeValue == LoginType.Account.type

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

    // expired_at is in seconds
    fun isExpired(): Boolean = expired * 1000L < System.currentTimeMillis()

    fun saveToken(type: LoginType, info: LoginInfo) {
        token = info.token
        authtoken = info.auth_data
        loginTypeValue = type.type
    }

    fun saveUserInfo(data: UserInfo) {
        userInfo = gson.toJson(data)
        email = data.email
        userName = data.user_name
        userId = data.user_id
        expired = data.expired_at
        userType = data.user_type
    }

    fun getInfo(): UserInfo? {
        if (userInfo.isEmpty()) return null
        return gson.fromJson(userInfo, UserInfo::class.java)
    }

    @get:JvmName("info")
    val info: UserInfo? get() = getInfo()

    fun getLoginType(): Int = loginTypeValue

    fun isAccountLogin() :Boolean = isLogin() && isAccount()

    fun isLogin(): Boolean = token.isNotEmpty()

    fun logout() {
        token = ""
        authtoken = ""
        loginTypeValue = -1
        userInfo = ""
        email = ""
        userName = ""
        userId = 0
        expired = 0L
        userType = FREE_TYPE
    }
}
