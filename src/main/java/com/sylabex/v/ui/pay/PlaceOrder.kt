/*
 * Builds the place-order request from a plan and handles its success by refreshing the pay record
 * before emitting the result.
 */
package com.sylabex.v.ui.pay

import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.PlanInfo
import com.sylabex.v.func.remote.API
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts the plan id to a string for this request.
 */
internal suspend fun API.placeOrderRequest(item: PlanInfo): BaseResponse<String> =
    placeOrder(item.period, item.plan_id.toString())

internal suspend fun PayViewModel.onPlaceOrderSuccess(
    s: String,
    collector: FlowCollector<Pair<String, ResponseFailed?>>,
) {
    // Called before the emit, so the refresh starts before the collector receives the order
    // result.
    refreshPayRecord()
    collector.emit(s to null)
}
