/*
 * Builds a RegisterUPRequestBody for username registration, adds AppConfig.deviceId, and returns
 * api.registerUP's response. loginType is sent as its decimal string, so 2 goes out as "2".
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.LoginBean
import com.sylabex.v.data.api.RegisterUPRequestBody
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.remote.API

internal suspend fun registerUserRequest(
    api: API,
    name: String,
    password: String,
    inviteCode: String,
    loginType: Int
): BaseResponse<LoginBean> {
    val req = RegisterUPRequestBody(
        username = name,
        password = password,
        invite_code = inviteCode,
        equipment_id = AppConfig.deviceId,
        login_type = loginType.toString()
    )
    return api.registerUP(req)
}
