package com.sylabex.v.ui.login

import com.sylabex.v.func.config.UserConfig
import com.aldavio.net.bean.ResponseFailed

// On a failed refresh, fall back to the locally stored user info.
internal suspend inline fun UserViewModel.postCachedUserInfoOnFailure(
    failed: ResponseFailed
) {
    // Posts nothing when no info is stored; the failure itself is ignored.
    UserConfig.info?.let {
        userInfoLiveData.postValue(it)
    }
}
