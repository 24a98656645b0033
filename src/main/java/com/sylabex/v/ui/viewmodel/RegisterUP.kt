/*
 * Registers an account by sending name, password, invite code, device id and login type through
 * the remote repository, then emits true with no failure on success or false with the failure.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.data.api.RegisterUPRequestBody
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.config.LoginType
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun registerUP(
    name: String,
    password: String,
    inviteCode: String,
    loginType: Int,
): Flow<Pair<Boolean, ResponseFailed?>> = flow {
    RemoteRepository.callAPI {
        registerUP(
            RegisterUPRequestBody(
                username = name,
                password = password,
                invite_code = inviteCode,
                equipment_id = AppConfig.deviceId,
                login_type = loginType.toString()
            )
        )
    }.onSuccess {
        // The returned token is saved as an Account login, then remote proxies are requested, both
        // before true reaches the collector.
        UserConfig.saveToken(LoginType.Account, it.data)
        AppViewModel.featRemoteProxies()
        emit(Pair(true, null))
    }.onFailed {
        emit(Pair(false, it))
    }
}
