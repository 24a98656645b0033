/*
 * Pays for a plan by passing its period and plan_id to the API's pay call.
 */
package com.sylabex.v.ui.pay

import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.PayBean
import com.sylabex.v.data.api.PlanInfo
import com.sylabex.v.func.remote.API

suspend fun API.requestPay(item: PlanInfo): BaseResponse<PayBean> {
    return pay(item.period, item.plan_id)
}
