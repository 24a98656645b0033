package com.sylabex.v.ui.login

import com.sylabex.v.data.BaseData
import com.sylabex.v.data.api.LoginInfo
import com.sylabex.v.func.config.LoginType
import com.sylabex.v.func.config.UserConfig
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

// After logout the device is signed in again as a guest, so the guest token is stored.
fun logoutSuccess(
    viewModel: UserViewModel,
    collector: FlowCollector<Pair<Boolean, ResponseFailed?>>
): suspend (BaseData<LoginInfo>) -> Unit = { data ->
    UserConfig.saveToken(LoginType.Guest, data.data)
    viewModel.refreshUserInfo()
    collector.emit(true to null)
}
