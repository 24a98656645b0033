/*
 * Requests a verification code for the email; on success the response data is emitted as the flag,
 * and on failure false is emitted with the failure.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取验证码
 */
suspend fun FlowCollector<Pair<Boolean, ResponseFailed?>>.verifyCodeFlow(email: String) {
    RemoteRepository.callAPI { verifyCode(email) }
        .onSuccess { emit(it.data to null) }
        .onFailed { emit(false to it) }
}
