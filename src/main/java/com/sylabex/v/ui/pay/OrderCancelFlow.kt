package com.sylabex.v.ui.pay

import com.sylabex.v.data.BaseData
import com.sylabex.v.data.api.OrderInfo
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Pair<BaseData<Boolean>?, ResponseFailed?>>.collectOrderCancel(
    info: OrderInfo, model: PayViewModel
) {
    // Success refreshes the model's pay record before emitting the result; a failure emits null
    // data with the error.
    RemoteRepository.callAPI { cancelOrder(info.trade_no) }
        .onSuccess { model.refreshPayRecord(); emit(it to null) }
        .onFailed { emitOrderCancelFailure(it) }
}
