/*
 * Emits a successful plan payment bean with no error, and does not refresh the pay record.
 */
package com.sylabex.v.ui.pay

import com.sylabex.v.data.api.PayBean
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Pair<PayBean?, ResponseFailed?>>.emitPayPlanSuccess(
    bean: PayBean?
) {
    emit(bean to null)
}
