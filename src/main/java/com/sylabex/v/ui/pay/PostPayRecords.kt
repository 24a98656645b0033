/*
 * Maps each order through buildOrderPlanName and posts the resulting list to payRecordLiveData.
 */
package com.sylabex.v.ui.pay

import com.sylabex.v.data.api.OrderInfo

/** 逐条经 buildOrderPlanName 处理后发布到 payRecordLiveData。 */
internal fun PayViewModel.postPayRecords(list: List<OrderInfo>) {
    payRecordLiveData.postValue(list.map(this::buildOrderPlanName))
}
