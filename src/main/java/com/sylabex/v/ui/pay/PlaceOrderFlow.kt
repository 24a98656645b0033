/*
 * Places an order for a plan via RemoteRepository.callAPI, routing success to PayViewModel and
 * failure to the collector.
 */
package com.sylabex.v.ui.pay

import com.sylabex.v.data.api.PlanInfo
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

/** 下单：成功交给 onPlaceOrderSuccess 处理，失败时发送 (null, failed)。 */
internal suspend fun FlowCollector<Pair<String?, ResponseFailed?>>.placeOrderFlow(
    item: PlanInfo,
    model: PayViewModel,
) {
    // Failure emits (null, failed) through emitPlaceOrderFailure on this same collector.
    RemoteRepository.callAPI { placeOrderRequest(item) }
        .onSuccess { model.onPlaceOrderSuccess(it, this) }
        .onFailed { emitPlaceOrderFailure(it) }
}
