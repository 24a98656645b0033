/*
 * Holds the canGoBack flag for NoLoginFragment and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "canGoBack". Both readers fall back to false when the key
 * is absent, which matches the constructor default. The SavedStateHandle reader throws
 * IllegalArgumentException if the key is present but holds null.
 */
package com.sylabex.v.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NoLoginFragmentArgs(
    val canGoBack: Boolean = false,
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("canGoBack", this.canGoBack)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("canGoBack", this.canGoBack)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoLoginFragmentArgs {
            // Sets the class loader before any read so the bundle's values are unparceled with
            // this class's loader.
            bundle.classLoader = NoLoginFragmentArgs::class.java.classLoader
            val __canGoBack : Boolean
            if (bundle.containsKey("canGoBack")) {
                __canGoBack = bundle.getBoolean("canGoBack")
            } else {
                __canGoBack = false
            }
            return NoLoginFragmentArgs(__canGoBack)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NoLoginFragmentArgs {
            val __canGoBack : Boolean?
            if (savedStateHandle.contains("canGoBack")) {
                // For example, a handle with canGoBack set to true gives
                // NoLoginFragmentArgs(true), and one where the key is set to null throws below.
                __canGoBack = savedStateHandle["canGoBack"]
                if (__canGoBack == null) {
                    throw IllegalArgumentException("Argument \"canGoBack\" of type boolean does not support null values")
                }
            } else {
                __canGoBack = false
            }
            return NoLoginFragmentArgs(__canGoBack)
        }
    }
}
