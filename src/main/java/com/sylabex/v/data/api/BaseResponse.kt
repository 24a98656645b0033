/*
 * Reply envelope: only code 1 counts as success, and data may be null.
 */
package com.sylabex.v.data.api

data class BaseResponse<T>(val code: Int, val message: String, val data: T?) {
    fun isSuccess() = code == 1
    fun isFailed() = code != 1
}
