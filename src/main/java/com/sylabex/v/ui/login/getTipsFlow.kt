/*
 * Loads announcements and emits their text content as a list of strings.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.func.remote.RemoteRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取公告
 */
suspend fun UserViewModel.getTipsFlow(collector: FlowCollector<List<String>>) {
    RemoteRepository.callAPI { noticeList() }.onSuccess {
        collector.emit(it.map { content ->
            content.content
        })
    }.onFailed {
        // A failed call still emits, giving an empty list.
        collector.emit(emptyList())
    }
}
