package com.sylabex.v.ui.viewmodel

import com.sylabex.v.func.remote.RemoteRepository

/**
 * The result goes to GetTipsSuccess or GetTipsFailed, and nothing is returned.
 */
internal suspend fun getTips() {
    RemoteRepository.callAPI {
        GetTipsCall()(this)
    }.onSuccess {
        GetTipsSuccess()(it)
    }.onFailed {
        GetTipsFailed()(it)
    }
}
