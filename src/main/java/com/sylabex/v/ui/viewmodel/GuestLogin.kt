/*
 * Requests a guest login with the device id; on success it stores the returned token as a guest
 * login and calls featRemoteProxies before reporting true, otherwise it reports false with the
 * failure.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.config.LoginType
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AppViewModel.guestLogin(
    onResponse: FlowCollector<Pair<Boolean, ResponseFailed?>>
) {
    RemoteRepository.callAPI {
        appLogin(AppConfig.deviceId)
    }.onSuccess {
        UserConfig.saveToken(LoginType.Guest, it.data)
        featRemoteProxies()
        // The second element of the pair is null only on success.
        onResponse.emit(true to null)
    }.onFailed {
        onResponse.emit(false to it)
    }
}
