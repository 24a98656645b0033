/*
 * Sealed failure types, each with a code and message: Timeout uses -100, UnKnown -1, and
 * RequestFailed defaults to -200.
 */
package com.sylabex.v.func.remote

sealed class RemoteFailed(
    val code: Int,
    val msg: String
) {

    class TokenExpire(code: Int, msg: String) : RemoteFailed(code, msg)

    class Timeout() : RemoteFailed(-100, "")

    class UnKnown() : RemoteFailed(-1, "")


    class RequestFailed(code: Int = -200, msg: String) : RemoteFailed(code, msg)

}
