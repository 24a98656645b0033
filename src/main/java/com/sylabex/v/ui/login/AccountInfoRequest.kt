package com.sylabex.v.ui.login

import com.sylabex.v.func.remote.API

/** 获取用户基本信息 网络请求 */
internal suspend fun accountInfoRequest(api: API) = api.accountInfo()
