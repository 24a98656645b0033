/*
 * Handles a successful tips request, writing to the same AppViewModel tips LiveData as
 * GetTipsFailed and keeping the notices' order.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.data.NoticeContent

 class GetTipsSuccess {
   suspend operator fun invoke(notices: List<NoticeContent>) {
    // postValue allows posting off the main thread; only content strings reach observers.
    AppViewModel.tipsLiveData.postValue(notices.map { nc -> nc.content })
   }
}
