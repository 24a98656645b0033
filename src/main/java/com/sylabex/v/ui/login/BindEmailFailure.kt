/*
 * A failed email bind emits false together with the failure, so collectors can see why.
 */
package com.sylabex.v.ui.login

import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

/** 绑定邮箱 网络请求失败 */
internal suspend fun onBindEmailFailure(
    collector: FlowCollector<Pair<Boolean, ResponseFailed?>>, failed: ResponseFailed
) {
    collector.emit(false to failed)
}
