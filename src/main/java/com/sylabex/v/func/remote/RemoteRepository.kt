/*
 * Runs API calls through a shared OkHttp client and turns each outcome into a ResponseData for
 * callers. callAPI passes the request to retryCallAPI, which repeats it after a failed call until
 * its retry budget is spent. callAPI then checks the success flag inside the returned body, emits
 * failures through RemoteRepositoryException, and returns either the payload or a failure with
 * code and message.
 */
package com.sylabex.v.func.remote

import com.sylabex.v.data.BaseResponse
import com.sylabex.v.func.config.AppConfig
import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.libs.ILogger
import com.sylabex.v.libs.SimLog
import com.aldavio.net.BaseRemoteRepository
import com.aldavio.net.bean.ResponseData
import okhttp3.OkHttpClient

object RemoteRepository : BaseRemoteRepository<API>() {
    override val apiClass: Class<API> = API::class.java
    private val log: ILogger by lazy { SimLog.create("RemoteHttp") }

    /**
     * A non-empty devBaseUrl overrides AppConfig.baseUrl().
     */
    override fun baseUrl(): String = AppConfig.devBaseUrl.ifEmpty { AppConfig.baseUrl() }

    // Every request carries the login token; every response body is decrypted.
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", UserConfig.authtoken).build())
            }
            .addInterceptor(DecryptInterceptor())
            .build()
    }

    override fun okHttpClient(): OkHttpClient = client

    suspend fun <T> callAPI(
        retryCount: Int = 3,
        call: suspend API.() -> BaseResponse<T>,
    ): ResponseData<T> {
        val requestResult = retryCallAPI(retryCount = retryCount, call)
        return if (requestResult.isSuccess()) {
            // A completed request can still carry a server-side failure in its body; that case
            // emits the body's code and message.
            if (requestResult.data.isSuccess()) {
                ResponseData.success(requestResult.data.data)
            } else {
                RemoteRepositoryException.emit(
                    requestResult.data.code,
                    requestResult.data.message
                )
                ResponseData.failed(requestResult.data.code, requestResult.data.message)
            }
        } else {
            log.d("OnFailed:${requestResult.failed.code}:${requestResult.failed.msg}:${requestResult.failed.e}")
            // Call failures emit the exception itself, unlike body failures, which emit code and
            // message.
            RemoteRepositoryException.emit(requestResult.failed.e)
            ResponseData.failed(requestResult.failed)
        }
    }

    private suspend fun <T> retryCallAPI(
        retryCount: Int = 3,
        call: suspend API.() -> BaseResponse<T>,
    ): ResponseData<BaseResponse<T>> {
        // The base repository's call wraps the request into a ResponseData
        val requestResult = this.call { api.call() }
        return if (requestResult.isSuccess()) {
            requestResult
        } else {
            // Only a failed call is retried, never a body-level failure; with the default 3, the
            // request runs at most four times (budgets 3, 2, 1, 0).
            if (retryCount > 0) {
                log.d("retryCallAPI: retryCount = $retryCount")
                retryCallAPI(retryCount = retryCount - 1, call)
            } else {
                requestResult
            }
        }
    }

}
