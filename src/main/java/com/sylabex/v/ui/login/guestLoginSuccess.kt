/*
 * Finishes a guest login: stores the returned login info as a guest token, refreshes the user
 * info, then tells the collector it succeeded.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.BaseData
import com.sylabex.v.data.api.LoginInfo
import com.sylabex.v.func.config.LoginType
import com.sylabex.v.func.config.UserConfig
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

/**
 * 游客登录成功后本地存储
 */
suspend fun guestLoginSuccess(
    viewModel: UserViewModel,
    collector: FlowCollector<Pair<Boolean, ResponseFailed?>>,
    data: BaseData<LoginInfo>
) {
    UserConfig.saveToken(LoginType.Guest, data.data)
    viewModel.refreshUserInfo()
    // Success is reported only after storing and refreshing.
    collector.emit(true to null)
}
