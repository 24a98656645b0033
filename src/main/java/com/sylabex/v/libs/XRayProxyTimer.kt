/*
 * Publishes the seconds elapsed since start() through LiveData. All state changes are posted to
 * the main looper, so calls from any thread run one after another. Observers get the current value
 * and every update after that.
 */
package com.sylabex.v.libs

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Connected time in seconds: counts from start() every second until stop() resets it to 0.
 */
object XRayProxyTimer {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val timeLiveData = MutableLiveData(0L)
    /**
     * A null value means stopped. tick checks this and stops rescheduling itself.
     */
    private var startTime: Long? = null

    private val tick = object : Runnable {
        override fun run() {
            val start = startTime ?: return
            // elapsedRealtime keeps counting through deep sleep, and integer division truncates.
            // For example, 61,500 ms shows as 61.
            timeLiveData.value = (SystemClock.elapsedRealtime() - start) / 1000
            // The runnable reschedules itself every second. stop drops the pending run with
            // removeCallbacks.
            handler.postDelayed(this, 1000L)
        }
    }

    fun start() {
        handler.post {
            // A running timer keeps counting from its first start.
            if (startTime == null) {
                startTime = SystemClock.elapsedRealtime()
                tick.run()
            }
        }
    }

    fun stop() {
        handler.post {
            handler.removeCallbacks(tick)
            startTime = null
            // Setting the value to 0 right away lets observers reset their display without waiting
            // for a tick.
            timeLiveData.value = 0L
        }
    }

    fun onListener(owner: LifecycleOwner, listener: (Long) -> Unit) {
        // Observation follows the owner's lifecycle, so updates stop once the owner is destroyed.
        timeLiveData.observe(owner) { listener(it) }
    }
}
