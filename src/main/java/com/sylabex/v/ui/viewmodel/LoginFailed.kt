/*
 * Reports a failed login to the collector as false paired with the failure.
 */
package com.sylabex.v.ui.viewmodel

import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun loginFailed(
    failed: ResponseFailed,
    onResponse: FlowCollector<Pair<Boolean, ResponseFailed?>>
) {
    onResponse.emit(false to failed)
}
