package com.sylabex.v.ui.viewmodel

import com.sylabex.v.data.api.LogoutRequestBody
import com.sylabex.v.data.api.RegisterRequestBody
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.config.LoginType
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.func.remote.RemoteRepository
import com.sylabex.v.libs.XRayProxyClient
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

object AppViewModel {

    /**
     * Cold flow: nothing is sent until collected. Emits exactly one pair, true with null on
     * success or false with the failure.
     */
    fun login(email: String, password: String): Flow<Pair<Boolean, ResponseFailed?>> = flow {
        RemoteRepository.callAPI { this@callAPI.loginEP(email, password) }.onSuccess { bean ->
            UserConfig.saveToken(LoginType.Account, bean.data)
            featRemoteProxies()
            // Emitted only after the token is saved and featRemoteProxies returns, so collectors
            // see success once both are done.
            emit(Pair(true, null))
        }.onFailed { emit(Pair(false, it)) }
    }

    fun logout(): Flow<Pair<Boolean, ResponseFailed?>> = flow {
        // The server result is ignored; the local session is cleared either way
        RemoteRepository.callAPI {
            this@callAPI.loginOut(LogoutRequestBody(AppConfig.getDeviceId()))
        }

        UserConfig.logout()
        XRayProxyClient.forceStop()

        // Always reports success, even when the server call failed.
        emit(Pair(true, null))
    }

    fun refreshUserInfo() {
        CoroutineScope(Dispatchers.IO).launch {
            // Show the cached info first, then fetch a fresh copy
            UserConfig.getInfo()?.let {
                // postValue, because this runs on an IO thread rather than the main thread.
                userInfoLiveData.postValue(it)
            }
            featUserInfo()
        }
    }

    fun registerEP(
        email: String,
        password: String,
        emailCode: String,
        inviteCode: String
    ): Flow<Pair<Boolean, ResponseFailed?>> = flow {

        RemoteRepository.callAPI {
            // The device id is sent with registration, as it is on logout.
            this@callAPI.registerEP(
                RegisterRequestBody(
                    email,
                    password,
                    emailCode,
                    inviteCode,
                    AppConfig.getDeviceId()
                )
            )
        }.onSuccess {
            UserConfig.saveToken(LoginType.Account, it.data)
            featRemoteProxies()
            emit(Pair(true, null))
        }.onFailed { emit(Pair(false, it)) }

    }


}
