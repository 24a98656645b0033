package com.sylabex.v.ui.login

import com.sylabex.v.data.BaseData
import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.UserInfo
import com.sylabex.v.func.remote.API

/**
 * 获取用户基本信息 网络请求
 * Fetches account info and returns the raw response, without checking it, to the caller.
 */
internal suspend fun accountInfoRequest(api: API): BaseResponse<BaseData<UserInfo>> {
    return api.accountInfo()
}
