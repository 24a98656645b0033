package com.sylabex.v.ui.pay

import com.sylabex.v.data.BaseData
import com.sylabex.v.data.api.OrderInfo
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Pair<BaseData<Boolean?>?, ResponseFailed?>>.collectOrderCancel(
    info: OrderInfo, model: PayViewModel
) {
    // Success is handled by emitOrderCancelSuccess with the model; a failure emits null data with
    // the error.
    RemoteRepository.callAPI { requestOrderCancel(info) }
        .onSuccess { emitOrderCancelSuccess(model) }
        .onFailed { emitOrderCancelFailure(it) }
}
