/*
 * Supplies the tips request: invoked with an API, it suspends on the notice list call and hands
 * back its response.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.NoticeContent
import com.sylabex.v.func.remote.API

class GetTipsCall {
  /**
   * Returns the notice list still wrapped, with no filtering here.
   */
  suspend operator fun invoke(api: API): BaseResponse<List<NoticeContent>> = api.noticeList()
}
