/*
 * Success-or-failure holder: the private constructor fills one side, and a null failure means
 * success. onSuccess and onFailed run suspend blocks and return this for chaining.
 */
package com.aldavio.net.bean

/**
 * The outcome of a call: [data] when it succeeded, [failed] when it did not.
 */
class ResponseData<T> private constructor(private val result: T?, private val failure: ResponseFailed?) {

    fun isSuccess(): Boolean = failure == null

    /**
     * Unchecked cast: on a failure the result is null, so read data only when isSuccess is true.
     */
    @Suppress("UNCHECKED_CAST")
    val data: T
        get() = result as T

    val failed: ResponseFailed
        get() = checkNotNull(failure) { "a successful result has no failure" }

    suspend fun onSuccess(block: suspend (T) -> Unit): ResponseData<T> {
        if (isSuccess()) block(data)
        return this
    }

    suspend fun onFailed(block: suspend (ResponseFailed) -> Unit): ResponseData<T> {
        failure?.let { block(it) }
        return this
    }

    companion object {
        fun <T> success(data: T): ResponseData<T> = ResponseData(data, null)

        fun <T> failed(code: Int, msg: String): ResponseData<T> = failed(ResponseFailed(code, msg))

        fun <T> failed(failed: ResponseFailed): ResponseData<T> = ResponseData(null, failed)
    }
}
