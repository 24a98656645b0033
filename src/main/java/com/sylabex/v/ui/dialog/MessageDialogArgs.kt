/*
 * Carries a message dialog's settings across navigation and converts them to and from a Bundle and
 * a SavedStateHandle. Both use the same seven keys. The two to- methods write every field,
 * including a null hint or cancel. The two from- methods read the fields back and throw
 * IllegalArgumentException when title, content or done is missing or null. When an optional key is
 * absent they fill in defaults: "" for hint and cancel, false for the flags. A key renamed in only
 * one method breaks the round trip silently, because the optional fields fall back to their
 * defaults.
 */
package com.sylabex.v.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both from- methods build this class with positional arguments in the order title, content, done,
 * hint, cancel, cancelable, showClose. Reordering these parameters would put values into the wrong
 * fields without any compile error for the string fields.
 */
data class MessageDialogArgs(
    val title: String,
    val content: String,
    val done: String,
    val hint:String?="",
    val cancel: String?="",
    val cancelable: Boolean=false,
    val showClose: Boolean=false,
) : NavArgs {
    /**
     * A null hint or cancel is still written, so the key is present with a null value. For
     * example, hint = null goes in as a present key, and fromBundle returns null for it rather
     * than "".
     */
    @SuppressLint("RestrictedApi")
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putString("title", title)
        putString("content", content)
        putString("hint", hint)
        putString("done", done)
        putString("cancel", cancel)
        putBoolean("cancelable", cancelable)
        putBoolean("showClose", showClose)
    }

    @SuppressLint("RestrictedApi")
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("title", title)
        set("content", content)
        set("hint", hint)
        set("done", done)
        set("cancel", cancel)
        set("cancelable", cancelable)
        set("showClose", showClose)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageDialogArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = MessageDialogArgs::class.java.classLoader
            // A required string throws in two cases with different messages: the key is absent, or
            // the key is present but holds null.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __content : String?
            if (bundle.containsKey("content")) {
                __content = bundle.getString("content")
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            // An optional string defaults to "" only when the key is absent. A key that is present
            // with a null value yields null.
            val __hint : String?
            if (bundle.containsKey("hint")) {
                __hint = bundle.getString("hint")
            } else {
                __hint = ""
            }
            val __done : String?
            if (bundle.containsKey("done")) {
                __done = bundle.getString("done")
                if (__done == null) {
                    throw IllegalArgumentException("Argument \"done\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"done\" is missing and does not have an android:defaultValue")
            }
            val __cancel : String?
            if (bundle.containsKey("cancel")) {
                __cancel = bundle.getString("cancel")
            } else {
                __cancel = ""
            }
            // If this key holds null or a non-Boolean value, Bundle.getBoolean returns false. So a
            // bad value here quietly becomes false, where the SavedStateHandle path would throw.
            val __cancelable : Boolean
            if (bundle.containsKey("cancelable")) {
                __cancelable = bundle.getBoolean("cancelable")
            } else {
                __cancelable = false
            }
            val __showClose : Boolean
            if (bundle.containsKey("showClose")) {
                __showClose = bundle.getBoolean("showClose")
            } else {
                __showClose = false
            }
            return MessageDialogArgs(__title, __content, __done, __hint, __cancel, __cancelable, __showClose)
        }

        /**
         * Applies the same required and default rules as fromBundle, with one difference for the
         * two flags. A flag key that is present but holds null throws instead of becoming false.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageDialogArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __content : String?
            if (savedStateHandle.contains("content")) {
                __content = savedStateHandle["content"]
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            val __hint : String?
            if (savedStateHandle.contains("hint")) {
                __hint = savedStateHandle["hint"]
            } else {
                __hint = ""
            }
            val __done : String?
            if (savedStateHandle.contains("done")) {
                __done = savedStateHandle["done"]
                if (__done == null) {
                    throw IllegalArgumentException("Argument \"done\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"done\" is missing and does not have an android:defaultValue")
            }
            val __cancel : String?
            if (savedStateHandle.contains("cancel")) {
                __cancel = savedStateHandle["cancel"]
            } else {
                __cancel = ""
            }
            val __cancelable : Boolean
            if (savedStateHandle.contains("cancelable")) {
                // The elvis throw runs only when the key exists but its value is null. An absent
                // key skips this branch and gets false.
                __cancelable = savedStateHandle["cancelable"] ?: throw IllegalArgumentException("Argument \"cancelable\" of type boolean does not support null values")
            } else {
                __cancelable = false
            }
            val __showClose : Boolean
            if (savedStateHandle.contains("showClose")) {
                __showClose = savedStateHandle["showClose"] ?: throw IllegalArgumentException("Argument \"showClose\" of type boolean does not support null values")
            } else {
                __showClose = false
            }
            return MessageDialogArgs(__title, __content, __done, __hint, __cancel, __cancelable, __showClose)
        }
    }
}
