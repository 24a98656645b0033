package com.sylabex.v.ui.login

import com.sylabex.v.data.api.EmailBindRequestBody
import com.sylabex.v.func.remote.API

/** 绑定邮箱 网络请求 */
internal suspend fun bindEmailRequest(api: API, body: EmailBindRequestBody) = api.emailBind(body)
