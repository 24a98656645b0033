package com.sylabex.v.ui.viewmodel

import com.sylabex.v.func.remote.RemoteRepository

/**
 * The result goes to AppViewModelGetTips12 or AppViewModelGetTips13, and nothing is returned.
 */
internal suspend fun getTips() {
    RemoteRepository.callAPI {
        AppViewModelGetTips11()(this)
    }.onSuccess {
        AppViewModelGetTips12()(it)
    }.onFailed {
        AppViewModelGetTips13()(it)
    }
}
