/*
 * Holds the one required "userType" string for the nodes screen and moves it in and out of a
 * Bundle or a SavedStateHandle under that same key. Each to-method writes the key that its
 * matching from-method reads back, and either reader throws IllegalArgumentException when the key
 * is absent or maps to null.
 */
package com.sylabex.v.ui.nodes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NodesFragmentArgs(
    val userType: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userType", this.userType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userType", this.userType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NodesFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = NodesFragmentArgs::class.java.classLoader
            val __userType : String?
            if (bundle.containsKey("userType")) {
                __userType = bundle.getString("userType")
                // A key that is present but holds null is rejected with its own message, apart
                // from a missing key.
                if (__userType == null) {
                    throw IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue")
            }
            return NodesFragmentArgs(__userType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NodesFragmentArgs {
            val __userType : String?
            if (savedStateHandle.contains("userType")) {
                // Same contract as fromBundle: a present key holding null still fails.
                __userType = savedStateHandle["userType"]
                if (__userType == null) {
                    throw IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue")
            }
            return NodesFragmentArgs(__userType)
        }
    }
}
