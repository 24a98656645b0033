/*
 * Stores the returned login as an account token, refreshes user info, then signals success with no
 * error.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.BaseData
import com.sylabex.v.data.api.LoginInfo
import com.sylabex.v.func.config.LoginType
import com.sylabex.v.func.config.UserConfig
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

/**
 * The emit comes last, after both earlier calls return.
 */
fun loginSuccess(
    viewModel: UserViewModel,
    collector: FlowCollector<Pair<Boolean, ResponseFailed?>>
): suspend (BaseData<LoginInfo>) -> Unit = { data ->
    UserConfig.saveToken(LoginType.Account, data.data)
    viewModel.refreshUserInfo()
    collector.emit(true to null)
}
