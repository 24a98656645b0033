/*
 * Builds the email login request, bundling the credentials with the device identifier.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.BaseData
import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.LoginInfo
import com.sylabex.v.data.api.LoginRequestBody
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.remote.API

/**
 * Body fields are positional: email, password, then deviceId, which is read when the lambda runs.
 */
fun loginRequest(
    email: String,
    password: String
): suspend API.() -> BaseResponse<BaseData<LoginInfo>> = {
    login(
        LoginRequestBody(
            email,
            password,
            AppConfig.deviceId
        )
    )
}
