package com.sylabex.v.ui.login

import com.sylabex.v.func.remote.API

/** 获取版本信息 网络请求 */
internal suspend fun checkVersionRequest(api: API) = api.version("1")
