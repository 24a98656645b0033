/*
 * Emits a failed order cancellation as a pair of null data and the error.
 */
package com.sylabex.v.ui.pay

import com.sylabex.v.data.BaseData
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Pair<BaseData<Boolean>?, ResponseFailed?>>.emitOrderCancelFailure(
    failed: ResponseFailed
) {
    emit(null to failed)
}
