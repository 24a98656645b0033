/*
 * Handles a failed tips request; the failure argument is not read, and only the shared tips
 * LiveData changes.
 */
package com.sylabex.v.ui.viewmodel

import com.aldavio.net.bean.ResponseFailed

 class GetTipsFailed {
   suspend operator fun invoke(failed: ResponseFailed) {
    // On failure observers get an empty list, not stale tips or null.
    AppViewModel.tipsLiveData.postValue(emptyList())
   }
}
