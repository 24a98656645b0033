/*
 * Lambda adapters for TabLayout selection events: each call adds a new OnTabSelectedListener that
 * forwards its three callbacks to the given lambdas, and a null lambda makes that callback do
 * nothing.
 */
package com.sylabex.v.libs

import com.google.android.material.tabs.TabLayout

fun TabLayout.simOnTabSelectedListener(
    onTabSelected: ((tab: TabLayout.Tab) -> Unit)? = null
) {
    simOnTabSelectedListener(onTabSelected, null, null)
}

fun TabLayout.simOnTabSelectedListener(
    onTabSelected: ((tab: TabLayout.Tab) -> Unit)? = null,
    onTabUnselected: ((tab: TabLayout.Tab) -> Unit)? = null,
    onTabReselected: ((tab: TabLayout.Tab) -> Unit)? = null
) {
    addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
            // The Elvis to Unit keeps the return type Unit when the lambda is null.
            override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected?.invoke(tab) ?: Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = onTabUnselected?.invoke(tab) ?: Unit
            override fun onTabReselected(tab: TabLayout.Tab) = onTabReselected?.invoke(tab) ?: Unit
        }
    )
}
