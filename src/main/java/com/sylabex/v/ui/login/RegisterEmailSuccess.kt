/*
 * Stores the returned token as an Account login and calls refreshUserInfo, then emits true with no
 * failure to the collector.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.api.LoginBean
import com.sylabex.v.func.config.LoginType
import com.sylabex.v.func.config.UserConfig
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun UserViewModel.registerEmailSuccess(
    collector: FlowCollector<Pair<Boolean, ResponseFailed?>>,
    bean: LoginBean
) {
    UserConfig.saveToken(LoginType.Account, bean.data)
    refreshUserInfo()
    // True is emitted only after the token is saved and refreshUserInfo returns.
    collector.emit(true to null)
}
