/*
 * Performs a guest login by calling the app login endpoint with the device ID from AppConfig and
 * returning the raw response.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.BaseData
import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.LoginInfo
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.remote.API

/**
 * 游客登录
 */
suspend fun guestLoginRequest(api: API): BaseResponse<BaseData<LoginInfo>> {
    return api.appLogin(AppConfig.deviceId)
}
