/*
 * Requests a verification code for an email, emitting a flag and any failure.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun verifyCode(
    email: String
): Flow<Pair<Boolean, ResponseFailed?>> = flow {
    RemoteRepository.callAPI {
        verifyCode(email)
    }.onSuccess {
        // The flag comes from the response data, so it may be false.
        emit(Pair(it.data, null))
    }.onFailed {
        emit(Pair(false, it))
    }
}
