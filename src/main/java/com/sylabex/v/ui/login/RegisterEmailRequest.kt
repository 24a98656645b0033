/*
 * Builds a RegisterRequestBody from the email, password and both codes, adds AppConfig.deviceId as
 * equipment_id, and returns the response of api.registerEP on the caller's API instance.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.LoginBean
import com.sylabex.v.data.api.RegisterRequestBody
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.remote.API

internal suspend fun registerEmailRequest(
    api: API,
    email: String,
    password: String,
    emailCode: String,
    inviteCode: String
): BaseResponse<LoginBean> {
    val req = RegisterRequestBody(
        email = email,
        password = password,
        email_code = emailCode,
        invite_code = inviteCode,
        equipment_id = AppConfig.deviceId
    )
    return api.registerEP(req)
}
