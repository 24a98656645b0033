/*
 * Handles a successful account login by storing the token as an account login and calling
 * featRemoteProxies, then emitting true with no failure.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.data.BaseData
import com.sylabex.v.data.api.LoginInfo
import com.sylabex.v.func.config.LoginType
import com.sylabex.v.func.config.UserConfig
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun loginSuccess(
    data: BaseData<LoginInfo>,
    onResponse: FlowCollector<Pair<Boolean, ResponseFailed?>>
) {
    UserConfig.saveToken(LoginType.Account, data.data)
    AppViewModel.featRemoteProxies()
    onResponse.emit(true to null)
}
