/*
 * Plain failure record; when no cause is given, e wraps msg in a new Exception.
 */
package com.aldavio.net.bean

/**
 * Why a call failed: the server's or transport's code, a message, and the cause.
 */
class ResponseFailed(val code: Int, val msg: String, val e: Throwable = Exception(msg)) {
    override fun toString(): String = "ResponseFailed(code=$code, msg=$msg, e=$e)"
}
