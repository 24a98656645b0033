/*
 * Registers an account through the remote API and sends the result to the flow collector as a
 * pair: a success flag, plus the failure when the call fails.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.func.config.LoginType
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

/**
 * 注册
 */
suspend fun FlowCollector<Pair<Boolean, ResponseFailed?>>.registerUpFlow(
    viewModel: UserViewModel,
    name: String,
    password: String,
    inviteCode: String,
    loginType: Int
) {
    RemoteRepository.callAPI {
        registerUserRequest(
            this, name, password, inviteCode, loginType
        )
    }.onSuccess {
        // On success the response data is saved as the token, user info is refreshed, and only
        // after both does the collector get true with no failure.
        UserConfig.saveToken(LoginType.Account, it.data)
        viewModel.refreshUserInfo()
        emit(true to null)
    }.onFailed {
        emit(false to it)
    }
}
