/*
 * Wraps the pay request for a plan in a cold flow, so each collection sends the request again and
 * emits a bean-or-failure pair.
 */
package com.sylabex.v.ui.pay

import com.sylabex.v.data.api.PayBean
import com.sylabex.v.data.api.PlanInfo
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun payPlanFlow(item: PlanInfo): Flow<Pair<PayBean?, ResponseFailed?>> =
    flow {
        // The plan id goes through unconverted, while the place-order request converts it to a
        // string.
        RemoteRepository.callAPI { pay(item.period, item.plan_id) }
            .onSuccess { emit(it to null) }
            .onFailed {
                emit(null to it)
            }
    }
