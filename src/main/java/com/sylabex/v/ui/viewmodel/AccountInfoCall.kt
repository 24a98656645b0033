/*
 * Wraps the account info request as an object that takes an API instance and returns its response.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.data.BaseData
import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.UserInfo
import com.sylabex.v.func.remote.API

 class AccountInfoCall {
   /**
    * Returns the response still wrapped in BaseResponse and BaseData, unmodified.
    */
   suspend operator fun invoke(api: API): BaseResponse<BaseData<UserInfo>> {
  // The call suspends until the API responds, and any exception it throws passes straight to the
  // caller.
  return api.accountInfo()
 }
}
