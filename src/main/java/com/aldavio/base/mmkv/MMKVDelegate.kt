/*
 * Read-write delegate over an IMMKVDelegate's SharedPreferences. getValue picks the getter by the
 * runtime type of default, and setValue picks the putter by the value's runtime type. The key is
 * the property name, so renaming a property leaves its stored value behind.
 */
package com.aldavio.base.mmkv

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in its owner's store under the property's name; [default] until written.
 * Holds String, Int, Long or Boolean values.
 */
class MMKVDelegate<T>(private val default: T) : ReadWriteProperty<IMMKVDelegate, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: IMMKVDelegate, property: KProperty<*>): T {
        val store = thisRef.preferences
        val key = property.name
        // A null default matches no branch and throws.
        return when (default) {
            is String -> store.getString(key, default)
            is Int -> store.getInt(key, default)
            is Long -> store.getLong(key, default)
            is Boolean -> store.getBoolean(key, default)
            else -> throw IllegalArgumentException("Unsupported type of ${property.name}")
        } as T
    }

    override fun setValue(thisRef: IMMKVDelegate, property: KProperty<*>, value: T) {
        val editor = thisRef.preferences.edit()
        val key = property.name
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalArgumentException("Unsupported type of ${property.name}")
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }
}
