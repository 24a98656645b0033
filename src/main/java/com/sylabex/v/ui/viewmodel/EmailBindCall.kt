/*
 * Holds an email-bind request body and, when invoked with an API instance, sends it through that
 * API's email-bind call.
 */
package com.sylabex.v.ui.viewmodel

import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.EmailBindRequestBody
import com.sylabex.v.func.remote.API

internal class EmailBindCall(private val body: EmailBindRequestBody) {
    suspend operator fun invoke(api: API): BaseResponse<String> = api.emailBind(body)
}
