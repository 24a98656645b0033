/*
 * Turns a success callback that takes a String into an emission on a flow collector, so the flow
 * receives true with no failure.
 */
package com.sylabex.v.ui.viewmodel

import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

 class ForgetPasswordSuccess(
  private val collector: FlowCollector<Pair<Boolean, ResponseFailed?>>
) : suspend (String) -> Unit {
  /**
   * The success string is ignored; success always emits true with null.
   */
  override suspend operator fun invoke(
  s: String
) {
  collector.emit(true to null)
 }
}
