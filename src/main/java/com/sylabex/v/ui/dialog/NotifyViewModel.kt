package com.sylabex.v.ui.dialog

import Epic.ProtectApp.ResourceCompatbc
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/**
 * getNotify is implemented natively. The companion initializer runs ResourceCompatbc.d() on first
 * class load, before it can be called.
 */
class NotifyViewModel : ViewModel() {
    external fun getNotify(): Flow<Pair<String, String>?>

    companion object {
        init {
            ResourceCompatbc.d()
        }
    }
}
