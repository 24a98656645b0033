/*
 * Sends a password reset through RemoteRepository and reports the outcome to a flow collector.
 * Success sends true with no failure, and failure sends false with the failure detail.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.data.api.ChangePwdRequestBody
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

 class ForgetPassword(private val email:String,private val password:String,private val emailCode:String) {
  /**
   * Nothing is emitted directly here. The collector receives values only through the success and
   * failure handlers.
   */
  suspend operator fun invoke(collector: FlowCollector<Pair<Boolean, ResponseFailed?>>){
   // ChangePwdRequestBody takes email, password, emailCode positionally, so keep this order.
   RemoteRepository.callAPI(0, ForgetPasswordCall(ChangePwdRequestBody(
    email,
    password,
    emailCode
   ))).run {
    // Both handlers share one collector: true with null on success, false with the failure.
    onSuccess(ForgetPasswordSuccess(collector))
    .onFailed(ForgetPasswordFailed(collector))
   }

  }
 }
