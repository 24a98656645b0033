package com.sylabex.v.ui.viewmodel

import com.sylabex.v.func.remote.RemoteRepository

/**
 * The result goes to getTipsSuccess or getTipsFailed, and nothing is returned.
 */
internal suspend fun getTips() {
    RemoteRepository.callAPI {
        getTipsRequest(this)
    }.onSuccess {
        getTipsSuccess(it)
    }.onFailed {
        getTipsFailed(it)
    }
}
