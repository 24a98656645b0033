/*
 * Loads the advertisement list from the remote API and emits it into the collecting flow.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.ADContent
import com.sylabex.v.func.remote.RemoteRepository
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<ADContent>>.advertisementList() {
    RemoteRepository.callAPI {
        advertisementList()
    }.onSuccess {
        emit(it)
    }.onFailed {
        // A failed request emits an empty list, so collectors still get a list instead of nothing.
        emit(emptyList())
    }
}
