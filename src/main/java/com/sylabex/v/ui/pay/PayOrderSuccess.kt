/*
 * Refreshes the model's pay record first, then emits the bean, which may be null, with no error.
 */
package com.sylabex.v.ui.pay

import com.sylabex.v.data.api.PayBean
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Pair<PayBean?, ResponseFailed?>>.emitPayOrderSuccess(
    model: PayViewModel, bean: PayBean?
) {
    model.refreshPayRecord()
    emit(bean to null)
}
