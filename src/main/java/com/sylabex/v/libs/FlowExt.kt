/*
 * Collects a Flow in the owner's lifecycle scope, so collection is cancelled with that scope. It
 * runs on the given context, which is Main by default.
 */
package com.sylabex.v.libs

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.CoroutineContext

fun <T> Flow<T>.collectWithOwner(
    owner: LifecycleOwner,
    context: CoroutineContext = Dispatchers.Main,
    block: suspend (T) -> Unit
) {
    owner.lifecycleScope.launch {
        // collectLatest cancels a still-running block when a newer value arrives, so a block can
        // stop midway.
        withContext(context) { collectLatest(block) }
    }
}
