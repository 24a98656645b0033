/*
 * Resets a forgotten password remotely and reports the outcome to the collector as a success flag
 * paired with any failure.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.api.ChangePwdRequestBody
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

/**
 * 忘记密码
 */
suspend fun UserViewModel.forgetPasswordFlow(
    collector: FlowCollector<Pair<Boolean, ResponseFailed?>>, email: String, password: String, emailCode: String
) {
    val map = ChangePwdRequestBody(email, password, emailCode)
    // Failures emit false with the error; success is handled by onForgetPasswordSuccess.
    RemoteRepository.callAPI(0) {
        forgetPasswordRequest(this, map)
    }.onSuccess { onForgetPasswordSuccess(collector, it) }.onFailed { error ->
        collector.emit(false to error)
    }
}
