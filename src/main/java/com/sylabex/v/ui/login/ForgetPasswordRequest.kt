package com.sylabex.v.ui.login

import com.sylabex.v.data.api.ChangePwdRequestBody
import com.sylabex.v.func.remote.API

/** 忘记密码 网络请求 */
internal suspend fun forgetPasswordRequest(api: API, body: ChangePwdRequestBody) = api.forget(body)
