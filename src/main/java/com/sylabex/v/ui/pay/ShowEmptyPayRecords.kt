/*
 * Posts an empty record list when a request fails, whatever the failure.
 */
package com.sylabex.v.ui.pay

import com.aldavio.net.bean.ResponseFailed

/** 请求失败时发布空列表。 */
internal fun PayViewModel.showEmptyPayRecords(failed: ResponseFailed) {
    payRecordLiveData.postValue(emptyList())
}
