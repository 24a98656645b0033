package com.sylabex.v.ui.dialog

import com.sylabex.v.func.remote.RemoteRepository
import kotlinx.coroutines.flow.FlowCollector

// Emits the first message as (title, content), or null when the request fails.
internal suspend fun FlowCollector<Pair<String, String>?>.collectNotify() {
    RemoteRepository.callAPI {
        messageList(0, 10)
    }.onSuccess {
        // Only the first message is used; an empty list also emits null.
        emit(it.list.map { it.title to it.content }.firstOrNull())
    }.onFailed {
        emit(null)
    }
}
