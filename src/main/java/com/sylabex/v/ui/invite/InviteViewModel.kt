/*
 * Loads invite data for a screen: it first makes sure an invite code exists on the server, saving
 * one if the first fetch finds none, then requests the summary and publishes the result through
 * LiveData.
 */
package com.sylabex.v.ui.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylabex.v.data.api.InviteSum
import com.sylabex.v.func.remote.RemoteRepository
import com.aldavio.net.bean.ResponseFailed
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InviteViewModel : ViewModel() {

    /**
     * Success posts (summary, null) and failure posts (null, error).
     */
    val inviteInfo = MutableLiveData<Pair<InviteSum?, ResponseFailed?>>()

    fun featInviteInfo(): Job {
        return viewModelScope.launch {
            // This finishes before the summary request starts, and the code it returns is not used
            // here.
            getInviteCode()
            RemoteRepository.callAPI { inviteSum() }.onSuccess {
                inviteInfo.postValue(it to null)
            }.onFailed { inviteInfo.postValue(null to it) }
        }
    }

    // Fetches the invite code; if there is none, saves one and fetches again.
    private suspend fun getInviteCode(): String {
        val first = featInviteCode()
        if (first.isNotEmpty()) return first
        if (!saveInviteCode()) return ""
        return featInviteCode()
    }

    private suspend fun featInviteCode(): String {
        val data = RemoteRepository.callAPI { inviteFetch() }
        // An empty string covers both a failed request and an empty code list; only the first code
        // is read.
        if (!data.isSuccess()) return ""
        return data.data.data.codes.firstOrNull()?.code ?: ""
    }

    private suspend fun saveInviteCode(): Boolean {
        return RemoteRepository.callAPI { inviteSave() }.isSuccess()
    }
}
