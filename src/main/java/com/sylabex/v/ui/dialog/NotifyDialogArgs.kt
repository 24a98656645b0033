/*
 * Carries the notify dialog's title and content between the navigation call and the dialog. The
 * values are stored under the keys "title" and "content", either in a Bundle or in a
 * SavedStateHandle. The from methods are the reverse of toBundle and toSavedStateHandle. They
 * require both keys to be present and non-null, and throw IllegalArgumentException otherwise.
 * Being a data class, two instances with the same text are equal.
 */
package com.sylabex.v.ui.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotifyDialogArgs(
    val title: String,
    val content: String
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads, or reading back fails as a
     * missing argument.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("content", this.content)
        return result
    }

    /**
     * Stores the same two keys in a SavedStateHandle, for code that reads its arguments from one.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("content", this.content)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotifyDialogArgs {
            bundle.classLoader = NotifyDialogArgs::class.java.classLoader
            // A missing key and a key stored with null are rejected with different messages, so
            // the error tells which case happened.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // content goes through the same two checks as title, and title is checked first.
            val __content : String?
            if (bundle.containsKey("content")) {
                __content = bundle.getString("content")
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null by this point, so the constructor gets plain strings.
            return NotifyDialogArgs(__title, __content)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotifyDialogArgs {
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
            // The same two-step checks as fromBundle have run, so title and content are both
            // present and non-null.
            return NotifyDialogArgs(__title, __content)
        }
    }
}
