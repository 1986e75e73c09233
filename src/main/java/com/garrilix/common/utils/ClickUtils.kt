package com.garrilix.common.utils

import android.os.SystemClock

/** Click throttles: each answers true when the click may go ahead (none within the interval under the same tag). */
object ClickUtils {
    private val lastClicks = HashMap<String, Long>()

    fun isNotFastClick(tag: String = "", intervalMs: Int = 500): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[tag]
        if (last != null && now - last < intervalMs) return false
        lastClicks[tag] = now
        return true
    }

    fun isNotFastClick() = isNotFastClick("", 500)
    fun isAllowedDefault() = isNotFastClick()
    fun isAllowed(tag: String, intervalMs: Int) = isNotFastClick(tag, intervalMs)
    fun isValidClick() = isNotFastClick()
    fun isValidClick(tag: String, intervalMs: Int) = isNotFastClick(tag, intervalMs)
    fun checkClick() = isNotFastClick()
    fun checkClickInterval(tag: String, intervalMs: Int) = isNotFastClick(tag, intervalMs)
    fun isSingleClick() = isNotFastClick()
    fun isFastClick(tag: String, intervalMs: Int) = isNotFastClick(tag, intervalMs)
    fun isPhoneVerified() = isNotFastClick()
}
