/*
 * Carries the login screen's single canGoBack flag to and from a Bundle or a SavedStateHandle
 * under the key "canGoBack". When the key is absent, the flag reads as false.
 */
package com.sylabex.v.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because canGoBack defaults to false, navigating without the argument gives a screen where back
 * exits the activity.
 */
data class LoginFragmentArgs(
    val canGoBack: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("canGoBack", this.canGoBack)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("canGoBack", this.canGoBack)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val __canGoBack : Boolean
            if (bundle.containsKey("canGoBack")) {
                __canGoBack = bundle.getBoolean("canGoBack")
            } else {
                __canGoBack = false
            }
            return LoginFragmentArgs(__canGoBack)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val __canGoBack : Boolean?
            if (savedStateHandle.contains("canGoBack")) {
                __canGoBack = savedStateHandle["canGoBack"]
                // A key that is present but holds null is rejected rather than defaulted, since
                // the flag is a non-null Boolean; only a missing key yields false.
                if (__canGoBack == null) {
                    throw IllegalArgumentException("Argument \"canGoBack\" of type boolean does not support null values")
                }
            } else {
                __canGoBack = false
            }
            return LoginFragmentArgs(__canGoBack)
        }
    }
}
