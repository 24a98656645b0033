/*
 * Hosts the navigation screens: the activity applies the saved language, lets the base class build
 * the layout from a binding inflated by reflection, then registers itself for token-expiry events.
 * Other code reaches navigation through navController(), which reads the host from that binding.
 */
package com.sylabex.v.ui

import Epic.ProtectApp.ResourceCompatbc
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import java.lang.reflect.Method
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.sylabex.v.databinding.ActivityMainBinding
import com.sylabex.v.func.lang.AppLanguage
import com.sylabex.v.func.remote.RemoteRepositoryException
import com.aldavio.base.base.BaseActivity
import com.aldavio.base.ext.ViewBindingDelegate

class MainActivity : BaseActivity() {
    companion object {
        /**
         * Runs once, when MainActivity is first initialized, so this call happens before any
         * instance is created.
         */
        init {
            ResourceCompatbc.d()
        }
    }

    // The binding is inflated through its generated static inflate(LayoutInflater)
    override val binding: ActivityMainBinding by ActivityMainBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java)
        .let<Method, ViewBindingDelegate<ActivityMainBinding>> { inflateMethod ->
            ViewBindingDelegate(
                { this },
                { lifecycle },
                { inflater: LayoutInflater -> inflateMethod.invoke(null, inflater) as ActivityMainBinding }
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super, which inflates the screens, so they show the saved language.
        AppLanguage.applyLanguage(this)
        super.onCreate(savedInstanceState)
        // The only collector of the token-expiry events
        RemoteRepositoryException.bindActivity(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun initData() {
    }

    override fun initView() {
    }

    /**
     * Looks up the controller from the navigation host view on every call rather than caching it,
     * so it works only after the binding exists.
     */
    fun navController(): NavController = binding.navHostFragment.findNavController()
}
