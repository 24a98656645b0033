/*
 * OkHttp interceptor that replaces each non-null response body with its AES-decrypted text and
 * logs that text, so later converters parse plain content. It decrypts whatever the status code
 * is.
 */
package com.sylabex.v.func.remote

import com.sylabex.v.libs.AES
import com.sylabex.v.libs.AESKeys
import com.sylabex.v.libs.ILogger
import com.sylabex.v.libs.SimLog
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptInterceptor : Interceptor {

    private val keys: AESKeys by lazy {
        AESKeys(
            "AES_KEY_PLACEHOLDER",
            "AES_IV_PLACEHOLDER"
        )
    }

    private val log: ILogger by lazy {
        SimLog.create("RemoteHttp")
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body
        if (body !== null) {
            val mediaType = body.contentType()
            // body.string() consumes the stream, so a new body is built from the decrypted text.
            // It keeps the original media type for the converter.
            val content = AES.decryptString(body.string(), keys).also {
                log.d(it)
            }
            return response.newBuilder()
                .body(content.toResponseBody(mediaType))
                .build()
        }
        return response
    }

}
