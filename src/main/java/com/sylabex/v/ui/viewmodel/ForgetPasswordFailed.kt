/*
 * Failure handler for the password reset. It reports failures to the collector it shares with the
 * success handler.
 */
package com.sylabex.v.ui.viewmodel

import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

 class ForgetPasswordFailed(
  private val collector: FlowCollector<Pair<Boolean, ResponseFailed?>>
) : suspend (ResponseFailed) -> Unit {
  /**
   * The call suspends until the collector takes the value.
   */
  override suspend operator fun invoke(failed: ResponseFailed) {
  // Failure emits false paired with the failure detail for observers.
  collector.emit(false to failed)
 }
}
