package com.sylabex.v.ui.dialog

import Epic.ProtectApp.ResourceCompatbc
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * notify emits the first system message as (title, content), or null. The companion initializer
 * runs ResourceCompatbc.d() on first class load.
 */
class NotifyViewModel : ViewModel() {
    val notify: Flow<Pair<String, String>?> get() = flow { collectNotify() }

    companion object {
        init {
            ResourceCompatbc.d()
        }
    }
}
