/*
 * Binds an email to the account as a cold flow, so nothing is sent until a collector starts it,
 * which then gets a result pair.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.api.EmailBindRequestBody
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * * @description: 绑定邮箱
 */
suspend fun UserViewModel.bindEmail(
    email: String, emailCode: String
): Flow<Pair<Boolean, ResponseFailed?>> = flow {
    val body = EmailBindRequestBody(email, emailCode)
    // Inside callAPI, this is the API; in both result handlers, this is the flow's collector that
    // they emit into.
    RemoteRepository.callAPI { bindEmailRequest(this, body) }.onSuccess { s ->
        onBindEmailSuccess(this, s)
    }.onFailed { e ->
        onBindEmailFailure(this, e)
    }
}
