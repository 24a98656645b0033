/*
 * Runs the email login and reports its outcome to the flow that invokes the lambda.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

/**
 * The receiver collector is passed as this to both handlers.
 */
fun loginFlow(
    viewModel: UserViewModel,
    email: String,
    password: String
): suspend FlowCollector<Pair<Boolean, ResponseFailed?>>.() -> Unit = {
    RemoteRepository.callAPI(call = loginRequest(email, password))
        .onSuccess(loginSuccess(viewModel, this))
        .onFailed(loginFailure(this))
}
