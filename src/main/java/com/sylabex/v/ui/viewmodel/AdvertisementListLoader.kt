/*
 * Fetches advertisements from the remote API and posts the result to the shared advertisement
 * LiveData.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.func.remote.RemoteRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadAdvertisementList() {
    RemoteRepository.callAPI { advertisementList() }.onSuccess {
        AppViewModel.advertisementListLiveData.postValue(it)
    }.onFailed {
        // A failure posts an empty list, so observers still receive a value.
        AppViewModel.advertisementListLiveData.postValue(emptyList())
    }
}
