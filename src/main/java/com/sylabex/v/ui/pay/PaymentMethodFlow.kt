/*
 * Fetches the payment methods in a cold flow; a failure emits null and drops the failure object.
 */
package com.sylabex.v.ui.pay

import com.sylabex.v.data.api.PayMethods
import com.sylabex.v.func.remote.RemoteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun paymentMethodFlow(): Flow<PayMethods?> =
    flow {
        RemoteRepository.callAPI { paymentMethod() }
            .onSuccess { emit(it) }
            .onFailed { emit(null) }
    }
