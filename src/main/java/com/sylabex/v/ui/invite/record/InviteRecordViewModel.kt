/*
 * Builds a cold Flow that requests invite records through RemoteRepository on each collection and
 * emits the returned list on success.
 */
package com.sylabex.v.ui.invite.record

import androidx.lifecycle.ViewModel
import com.sylabex.v.data.api.InviteInfo
import com.sylabex.v.func.remote.RemoteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InviteRecordViewModel: ViewModel() {

    fun featRecord() : Flow<List<InviteInfo>> {
        return flow {
            RemoteRepository.callAPI {
                inviteDetails()
            }.onSuccess { list ->
                emit(list)
            }.onFailed {
                // On failure, collectors receive an empty list, which looks the same as having no
                // records.
                emit(emptyList())
            }
        }
    }

}
