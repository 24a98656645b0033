package com.sylabex.v.ui.viewmodel

import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

 class AppViewModelForgetPassword13(
  private val collector: FlowCollector<Pair<Boolean, ResponseFailed?>>
) : suspend (ResponseFailed) -> Unit {
  override suspend operator fun invoke(it: ResponseFailed) {
  // Failure emits false paired with the failure detail for observers.
  collector.emit(false to it)
 }
}
