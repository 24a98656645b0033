/*
 * Global logging switch and pluggable output: loggers from create log only while their own open
 * flag and the shared openLog switch are both true, and they read the printer set by println on
 * each access.
 */
package com.sylabex.v.libs

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

object SimLog {
    private val openLog = AtomicBoolean(false)

    fun debug(debug: Boolean) {
        this.openLog.set(debug)
    }

    fun create(tag: String, open: Boolean = true) = object : ILoggerImpl(tag) {
        override val debug: Boolean get() = open && openLog.get()

        override val printer get() = logPrinter
    }

    fun println(printer: (level: Int, tag: String?, msg: String?) -> Unit) {
        this.logPrinter = printer
    }

    private var logPrinter: ((level: Int, tag: String?, msg: String?) -> Unit)? = null

    /**
     * Maps android.util.Log priorities to one-letter tags; unknown values fall back to their
     * number, e.g. 9 becomes "9".
     */
    fun priorityName(priority: Int): String =
        when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> priority.toString()
        }

}
