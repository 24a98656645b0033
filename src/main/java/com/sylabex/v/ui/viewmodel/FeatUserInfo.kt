/*
 * Fetches user info through AppViewModel and passes the result, which may be null, to the callback
 * given at construction.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.data.api.UserInfo
import kotlinx.coroutines.CoroutineScope

 class FeatUserInfo(
  private val onResult: (UserInfo?) -> Unit
){
  /**
   * onResult runs only if featUserInfo returns; an exception skips it.
   */
  suspend operator fun CoroutineScope.invoke() {
   val userinfo =  AppViewModel.featUserInfo()
   // The callback runs in the caller's coroutine, right after the fetch returns.
   onResult(userinfo)
  }
}
