/*
 * Property delegate that caches one binding per lifecycle. getValue compares the lifecycle read
 * now with the one the cached binding belongs to, and inflates anew when they differ, adding an
 * observer that drops that binding after its lifecycle is destroyed. The Fragment.viewBinding
 * overloads wire it to requireContext and the view lifecycle, by a lambda or by reflection.
 */
package com.aldavio.base.ext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates the binding on first read and keeps it for the [lifecycle] it was made in (a
 * fragment's view lifecycle, an activity's lifecycle). A new lifecycle, such as a fragment's next
 * view, gets a new binding. The binding stays readable while that lifecycle is destroyed (in
 * onDestroyView) and is released just after.
 */
class ViewBindingDelegate<VB : ViewBinding>(
    private val context: () -> Context,
    private val lifecycle: () -> Lifecycle,
    private val inflate: (LayoutInflater) -> VB
) : ReadOnlyProperty<Any?, VB> {
    private var binding: VB? = null
    private var bindingLifecycle: Lifecycle? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): VB {
        // The lambda may throw, as viewLifecycleOwner does when there is no view. A null then
        // returns any cached binding; with none cached, the call below throws again.
        val current = runCatching { lifecycle() }.getOrNull()
        binding?.let { if (current == null || current === bindingLifecycle) return it }
        val owner = current ?: lifecycle()
        val created = inflate(LayoutInflater.from(context()))
        binding = created
        bindingLifecycle = owner
        owner.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(lifecycleOwner: LifecycleOwner) {
                owner.removeObserver(this)
                Handler(Looper.getMainLooper()).post {
                    // Skips the release if a newer binding replaced this one before the post ran.
                    if (binding === created) {
                        binding = null
                        bindingLifecycle = null
                    }
                }
            }
        })
        return created
    }
}

fun <VB : ViewBinding> Fragment.viewBinding(inflate: (LayoutInflater) -> VB): ViewBindingDelegate<VB> =
    ViewBindingDelegate({ requireContext() }, { viewLifecycleOwner.lifecycle }, inflate)

/**
 * Inflates through the binding class's static inflate(LayoutInflater).
 */
inline fun <reified VB : ViewBinding> Fragment.viewBinding(): ViewBindingDelegate<VB> {
    // The lookup runs once per delegate; a binding class without inflate(LayoutInflater) throws
    // NoSuchMethodException here.
    val method = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
    return viewBinding { method.invoke(null, it) as VB }
}
