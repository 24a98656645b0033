/*
 * Maps each ILogger method to an android.util.Log priority and joins its values with ", " into one
 * message, e.g. d("a", 1) gives "a, 1". Subclasses supply debug and printer, which choose where
 * the message goes.
 */
package com.sylabex.v.libs

import android.util.Log

abstract class ILoggerImpl(private val tag: String) : ILogger {

    override fun v(vararg values: Any) {
        println(Log.VERBOSE, *values)
    }

    override fun d(vararg values: Any) {
        println(Log.DEBUG, *values)
    }

    override fun i(vararg values: Any) {
        println(Log.INFO, *values)
    }

    override fun w(vararg values: Any) {
        println(Log.WARN, *values)
    }

    override fun e(vararg values: Any) {
        println(Log.ERROR, *values)
    }

    override fun a(vararg values: Any) {
        println(Log.ASSERT, *values)
    }

    private fun println(priority: Int, vararg values: Any) {
        val msg = values.joinToString { it.toString() }
        // debug is read on every call; when it is false and printer is null the message is
        // dropped.
        if (debug) {
            // 调试模式下使用系统 Log
            Log.println(priority, tag, msg)
        } else {
            // 非调试模式下交给 printer 输出
            printer?.invoke(priority, tag, msg)
        }
    }

    abstract val debug: Boolean
    abstract val printer: ((priority: Int, tag: String?, msg: String?) -> Unit)?
}
