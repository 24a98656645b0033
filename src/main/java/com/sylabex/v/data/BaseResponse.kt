/*
 * Response envelope: code 1 means success, and any other code means failure.
 */
package com.sylabex.v.data

data class BaseResponse<T>(val code: Int, val message: String, val data: T) {
    fun isSuccess(): Boolean {
        return code == 1
    }

    fun isFailed(): Boolean {
        return code != 1
    }
}
