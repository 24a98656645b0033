/*
 * Reports a click on the advertisement with this id to the remote API and discards the call's
 * result.
 */
package com.sylabex.v.ui.login

import com.sylabex.v.func.remote.RemoteRepository

suspend fun advertisementClick(id: Int) {
    RemoteRepository.callAPI {
        advertisementClick(id)
    }
}
