/*
 * A successful version check resets isCheckVersion to false and posts the received version info.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.api.VersionInfo

/** 获取版本信息 网络请求成功 */
internal suspend fun UserViewModel.onCheckVersionSuccess(versionInfo: VersionInfo) {
    isCheckVersion.set(false)
    appVersionLiveData.postValue(versionInfo)
}
