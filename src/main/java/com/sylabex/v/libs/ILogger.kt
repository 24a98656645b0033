/*
 * Six methods, each accepting any number of values of any type.
 */
package com.sylabex.v.libs

interface ILogger {
    fun v(vararg values: Any)
    fun d(vararg values: Any)
    fun i(vararg values: Any)
    fun w(vararg values: Any)
    fun e(vararg values: Any)
    fun a(vararg values: Any)
}
