package com.sylabex.v.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NoLoginFragmentArgs(
    val canGoBack: Boolean = false,
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The key "canGoBack" must match the one read in fromBundle and fromSavedStateHandle.
        __result.putBoolean("canGoBack", this.canGoBack)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("canGoBack", this.canGoBack)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle_: Bundle): NoLoginFragmentArgs {
            // Set before reading so the bundle unparcels with this app's class loader.
            bundle_.classLoader = NoLoginFragmentArgs::class.java.classLoader
            val __canGoBack : Boolean
            if (bundle_.containsKey("canGoBack")) {
                __canGoBack = bundle_.getBoolean("canGoBack")
            } else {
                // A missing key gives false, the same as the constructor default.
                __canGoBack = false
            }
            return NoLoginFragmentArgs(__canGoBack)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle_: SavedStateHandle): NoLoginFragmentArgs {
            val __canGoBack : Boolean?
            if (savedStateHandle_.contains("canGoBack")) {
                __canGoBack = savedStateHandle_["canGoBack"]
                // A key present with a null value is rejected, while an absent key falls back to
                // false.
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
