/*
 * Emits a failed order payment request as a pair of null bean and the error.
 */
package com.sylabex.v.ui.pay

import com.sylabex.v.data.api.PayBean
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Pair<PayBean?, ResponseFailed?>>.emitPayOrderFailure(
    failed: ResponseFailed
) {
    emit(null to failed)
}
