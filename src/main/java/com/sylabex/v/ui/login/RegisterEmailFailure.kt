/*
 * Emits false with the failure to the collector when registerEmailFlow's remote call fails.
 */
package com.sylabex.v.ui.login

import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun registerEmailFailure(
    collector: FlowCollector<Pair<Boolean, ResponseFailed?>>,
    failed: ResponseFailed
) {
    collector.emit(false to failed)
}
