/*
 * Calls the remote API to pay an existing order by trade number and payment method, then hands the
 * outcome to emitPayOrderSuccess or emitPayOrderFailure.
 */
package com.sylabex.v.ui.pay

import com.sylabex.v.data.api.PayBean
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Pair<PayBean?, ResponseFailed?>>.collectPayOrder(
    trade_no: String, methodId: String, model: PayViewModel
) {
    RemoteRepository.callAPI { requestOrderPay(trade_no, methodId) }
        .onSuccess { emitPayOrderSuccess(model, it) }
        .onFailed { emitPayOrderFailure(it) }
}
