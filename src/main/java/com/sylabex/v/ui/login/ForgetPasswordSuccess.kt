/*
 * A successful password reset emits true with no failure into the given collector.
 */
package com.sylabex.v.ui.login

import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

/** 忘记密码 网络请求成功 */
internal suspend fun onForgetPasswordSuccess(
    collector: FlowCollector<Pair<Boolean, ResponseFailed?>>, s: String
) {
    collector.emit(true to null)
}
