/*
 * Turns the activity result API into a suspend call: each call registers a one-shot launcher in
 * activityResultRegistry under a fresh key, launches it, and resumes the coroutine from the result
 * callback.
 */
package com.aldavio.base.util

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private val resultKeys = AtomicInteger()

/**
 * Launches [contract] with [input] and suspends until its result arrives. Call it on the main
 * thread; it works at any point of the activity's life.
 */
suspend fun <I, O> FragmentActivity.launchActivityForResult(contract: ActivityResultContract<I, O>, input: I): O =
    suspendCancellableCoroutine { continuation ->
        lateinit var launcher: ActivityResultLauncher<I>
        launcher = activityResultRegistry.register("launchActivityForResult#${resultKeys.incrementAndGet()}", contract) {
            // Unregistered before resuming, so the key is freed whether or not the coroutine is
            // still waiting.
            launcher.unregister()
            if (continuation.isActive) continuation.resume(it)
        }
        continuation.invokeOnCancellation { launcher.unregister() }
        launcher.launch(input)
    }
