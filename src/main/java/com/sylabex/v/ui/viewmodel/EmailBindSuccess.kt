/*
 * After a successful email bind, refreshes user info and then emits true with no failure to the
 * wrapped flow collector.
 */
package com.sylabex.v.ui.viewmodel

import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.flow.FlowCollector

internal class EmailBindSuccess(
    private val collector: FlowCollector<Pair<Boolean, ResponseFailed?>>,
) {
    suspend operator fun invoke(s: String) {
        AppViewModel.refreshUserInfo()
        collector.emit(Pair(true, null))
    }
}
