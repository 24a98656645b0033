/*
 * Wraps the password reset request as a suspend function of the API, holding the request body it
 * sends.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.ChangePwdRequestBody
import com.sylabex.v.func.remote.API

 /**
  * Typed as a suspend (API) function so callAPI accepts it directly.
  */
 class ForgetPasswordCall(private val body:ChangePwdRequestBody) : suspend (API) -> BaseResponse<String> {
  override suspend operator fun invoke(api:API):BaseResponse<String> {
   // The response comes back unchanged, so success or failure is judged by whoever receives it.
   return api.forget(body)
  }
 }
