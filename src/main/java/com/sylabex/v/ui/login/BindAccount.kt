/*
 * Binds an account to the given user name through the remote API and emits whether it worked, plus
 * the failure when it did not.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.api.AccountBindRequestBody
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Pair<Boolean, ResponseFailed?>>.bindAccount(
    userName: String, model: UserViewModel
) {
    val body = AccountBindRequestBody(userName)
    RemoteRepository.callAPI {
        accountBind(body)
    }.onSuccess {
        // The user info refresh is started before the success pair is emitted.
        model.refreshUserInfo()
        emit(Pair(true, null))
    }.onFailed {
        emit(Pair(false, it))
    }
}
