/*
 * Starts ApiStub if it isn't running, points AppConfig.devBaseUrl at it, then resets its state.
 */
package com.sylabex.v

import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.stub.ApiStub

/** Points the app at a fresh API stand-in; call it from @Before. */
fun useStub() {
    AppConfig.devBaseUrl = ApiStub.start()
    ApiStub.reset()
}
