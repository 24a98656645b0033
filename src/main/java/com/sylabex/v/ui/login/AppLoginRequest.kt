/*
 * Supplies a login request that sends only the device identifier, for callers holding an API.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.BaseData
import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.LoginInfo
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.remote.API

/**
 * AppConfig.deviceId is read each time the lambda runs, not when it is built.
 */
fun appLoginRequest(): suspend API.() -> BaseResponse<BaseData<LoginInfo>> = {
    appLogin(AppConfig.deviceId)
}
