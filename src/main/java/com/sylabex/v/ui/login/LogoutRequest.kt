/*
 * Wraps the logout call for a prepared body as a suspend lambda with an API receiver.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.data.BaseResponse
import com.sylabex.v.data.api.LogoutRequestBody
import com.sylabex.v.func.remote.API

fun logoutRequest(body: LogoutRequestBody): suspend API.() -> BaseResponse<String> = {
    loginOut(body)
}
