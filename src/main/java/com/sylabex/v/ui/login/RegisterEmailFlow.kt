/*
 * Runs email registration through RemoteRepository.callAPI, building the call with
 * registerEmailRequest. A success goes to registerEmailSuccess and a failure to
 * registerEmailFailure, and each of those emits a Boolean-and-failure pair to the same collector.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun UserViewModel.registerEmailFlow(
    collector: FlowCollector<Pair<Boolean, ResponseFailed?>>,
    email: String,
    password: String,
    emailCode: String,
    inviteCode: String
) {
    RemoteRepository.callAPI {
        // Inside callAPI's block, this is the API instance handed to the request builder.
        registerEmailRequest(
            api = this,
            email = email,
            password = password,
            emailCode = emailCode,
            inviteCode = inviteCode
        )
    }.onSuccess { bean ->
        registerEmailSuccess(collector, bean)
    }.onFailed { failed ->
        registerEmailFailure(collector, failed)
    }
}
