/*
 * Passes the trade number and method from collectPayOrder straight to the API's orderPay call.
 */
package com.sylabex.v.ui.pay

import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.PayBean
import com.sylabex.v.func.remote.API

suspend fun API.requestOrderPay(trade_no: String, methodId: String): BaseResponse<PayBean> {
    return orderPay(trade_no, methodId)
}
