package com.sylabex.v.ui.viewmodel

import com.sylabex.v.data.NoticeContent

 class AppViewModelGetTips12 {
   suspend operator fun invoke(it: List<NoticeContent>) {
    // postValue allows posting off the main thread; only content strings reach observers.
    AppViewModel.tipsLiveData.postValue(it.map { nc -> nc.content })
   }
}
