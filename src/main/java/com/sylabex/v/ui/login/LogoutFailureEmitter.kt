/*
 * Emits false paired with the given failure into a Boolean-and-failure result flow.
 */
package com.sylabex.v.ui.login

import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Pair<Boolean, ResponseFailed?>>.logoutFailureEmitter(
    failed: ResponseFailed
) {
    emit(false to failed)
}
