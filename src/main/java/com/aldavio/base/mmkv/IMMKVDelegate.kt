/*
 * Base for preference-backed settings objects: the companion holds one process-wide context, and
 * each subclass's preferences getter opens the SharedPreferences file named by mmkvName on every
 * read.
 */
package com.aldavio.base.mmkv

import android.content.Context
import android.content.SharedPreferences

/**
 * A store of [MMKVDelegate] properties, named by [mmkvName]. The stores are the app's
 * SharedPreferences, opened with the context that the start gives once through [init].
 */
abstract class IMMKVDelegate {
    abstract fun mmkvName(): String

    internal val preferences: SharedPreferences
        get() = checkNotNull(appContext) { "IMMKVDelegate.init(context) has not been called" }
            .getSharedPreferences(mmkvName(), Context.MODE_PRIVATE)

    companion object {
        @Volatile
        private var appContext: Context? = null

        fun init(context: Context) {
            // Keeps the application context, falling back to the given one when that is null.
            appContext = context.applicationContext ?: context
        }
    }
}
