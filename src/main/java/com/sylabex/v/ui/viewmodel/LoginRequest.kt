/*
 * Builds a login body from the email, password and device id, then sends it through the given API
 * and returns the response as received.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.data.BaseData
import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.LoginInfo
import com.sylabex.v.data.api.LoginRequestBody
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.remote.API

internal suspend fun loginRequest(
    api: API,
    email: String,
    password: String
): BaseResponse<BaseData<LoginInfo>> {
    // The remaining body fields keep their default values
    val request = LoginRequestBody(
        email,
        password,
        AppConfig.deviceId
    )
    return api.login(request)
}
