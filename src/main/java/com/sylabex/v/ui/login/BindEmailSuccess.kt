/*
 * A successful email bind first refreshes user info, then emits true with no failure.
 */
package com.sylabex.v.ui.login

import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

/** 绑定邮箱 网络请求成功 */
internal suspend fun UserViewModel.onBindEmailSuccess(
    collector: FlowCollector<Pair<Boolean, ResponseFailed?>>, s: String
) {
    refreshUserInfo()
    collector.emit(true to null)
}
