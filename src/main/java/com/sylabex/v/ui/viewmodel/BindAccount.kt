/*
 * Binds the given user name to the account through the remote API and emits a success flag paired
 * with any failure detail to the collecting flow.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.data.api.AccountBindRequestBody
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Pair<Boolean, ResponseFailed?>>.bindAccount(userName: String) {
    val body = AccountBindRequestBody(userName)
    RemoteRepository.callAPI { accountBind(body) }.onSuccess {
        // User info is refreshed before success is emitted.
        AppViewModel.refreshUserInfo()
        emit(Pair(true, null))
    }.onFailed {
        emit(Pair(false, it))
    }
}
