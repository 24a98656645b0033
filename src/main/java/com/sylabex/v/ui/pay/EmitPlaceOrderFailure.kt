/*
 * Sends an order failure downstream as a pair whose first value is null.
 */
package com.sylabex.v.ui.pay

import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

/** 下单失败时发送 (null, failed)。 */
internal suspend fun FlowCollector<Pair<String?, ResponseFailed>>.emitPlaceOrderFailure(failed: ResponseFailed) {
    emit(null to failed)
}
