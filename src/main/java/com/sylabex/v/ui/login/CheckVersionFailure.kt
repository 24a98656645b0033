/*
 * A failed version check resets isCheckVersion to false and posts null.
 */
package com.sylabex.v.ui.login

import com.aldavio.net.bean.ResponseFailed

/** 获取版本信息 网络请求失败 */
internal suspend fun UserViewModel.onCheckVersionFailure(e: ResponseFailed) {
    isCheckVersion.set(false)
    appVersionLiveData.postValue(null)
}
