package com.garrilix.common.utils

import android.os.SystemClock

/** A click throttle: true when the click may go ahead (none within the interval under the same tag). */
object ClickUtils {
    private val lastClicks = HashMap<String, Long>()

    fun isNotFastClick(tag: String = "", intervalMs: Int = 500): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[tag]
        if (last != null && now - last < intervalMs) return false
        lastClicks[tag] = now
        return true
    }
}
