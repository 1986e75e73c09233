/*
 * A Handler on the main looper drives the count: start stamps the start time and posts step, and
 * step reposts itself until the elapsed time reaches the total. The running flag guards onFinish,
 * so cancel on an idle or already finished timer calls nothing. Calling start on a running timer
 * drops the pending step and restarts without any finish call. Unset listeners are skipped.
 */
package com.garrilix.common.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts [millisInFuture] down on the main thread: onTick(total, elapsed) every [interval], then
 * onFinish(1) when it runs out, or onFinish(0) when a running timer is cancelled.
 */
class CountDownTimer(private val millisInFuture: Long, private val interval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var onTick: ((Long, Long) -> Unit)? = null
    private var onFinish: ((Int) -> Unit)? = null
    private var startedAt = 0L
    private var running = false

    private val step = object : Runnable {
        override fun run() {
            val elapsed = SystemClock.elapsedRealtime() - startedAt
            if (elapsed >= millisInFuture) {
                running = false
                onFinish?.invoke(1)
            } else {
                onTick?.invoke(millisInFuture, elapsed)
                // The last wait shrinks to the time left: total 1000, interval 300, elapsed 900
                // waits 100, not 300.
                handler.postDelayed(this, minOf(interval, millisInFuture - elapsed))
            }
        }
    }

    fun setOnTick(listener: (total: Long, current: Long) -> Unit) { onTick = listener }

    fun setOnFinish(listener: (Int) -> Unit) { onFinish = listener }

    fun start() {
        handler.removeCallbacks(step)
        startedAt = SystemClock.elapsedRealtime()
        running = true
        handler.postDelayed(step, minOf(interval, millisInFuture))
    }

    fun cancel() {
        handler.removeCallbacks(step)
        if (running) {
            running = false
            onFinish?.invoke(0)
        }
    }
}
