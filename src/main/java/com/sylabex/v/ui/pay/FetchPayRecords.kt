package com.sylabex.v.ui.pay

import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.OrderInfo
import com.sylabex.v.func.remote.API

/** 拉取订单记录。 */
internal suspend fun API.fetchPayRecords(): BaseResponse<List<OrderInfo>> = orderFetch()
