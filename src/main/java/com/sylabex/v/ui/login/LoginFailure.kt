/*
 * Turns a failed response into a false-with-error pair emitted on the given collector.
 */
package com.sylabex.v.ui.login

import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

fun loginFailure(
    collector: FlowCollector<Pair<Boolean, ResponseFailed?>>
): suspend (ResponseFailed) -> Unit = { failed -> collector.emit(false to failed) }
