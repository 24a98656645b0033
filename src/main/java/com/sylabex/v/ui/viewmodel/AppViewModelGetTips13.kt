package com.sylabex.v.ui.viewmodel

import com.aldavio.net.bean.ResponseFailed

 class AppViewModelGetTips13 {
   suspend operator fun invoke(it: ResponseFailed) {
    // On failure observers get an empty list, not stale tips or null.
    AppViewModel.tipsLiveData.postValue(emptyList())
   }
}
