/*
 * Saves the response's user info to UserConfig, then posts it to userInfoLiveData, which postValue
 * allows off the main thread.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.BaseData
import com.sylabex.v.data.api.UserInfo
import com.sylabex.v.func.config.UserConfig

internal suspend inline fun UserViewModel.saveUserInfoOnSuccess(
    data: BaseData<UserInfo>
) {
    UserConfig.saveUserInfo(data.data)
    userInfoLiveData.postValue(data.data)
}
