/*
 * Helpers for driving Robolectric's paused main looper while a local server answers requests on
 * other threads; waitFor advances the looper and sleeps in turns until a condition holds.
 */
package com.garrilix.answer

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.utils.ClickUtils
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/**
 * The server picks its port, which start returns; the property gets the full base URL.
 */
fun startServer() = StandInServer().also { System.setProperty("app.server.url", "http://127.0.0.1:${it.start()}/") }

/** Advances the main looper's clock; also lets throttled taps through again. */
fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun waitFor(cond: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!cond()) {
        // Fails the test after 10 seconds of wall-clock time.
        check(System.currentTimeMillis() < deadline) { "timed out" }
        idle(10)
        Thread.sleep(10)
    }
}

/** ClickUtils keeps tap times across tests, whose clocks restart. */
fun forgetTaps() = (ClickUtils::class.java.getDeclaredField("lastClicks").apply { isAccessible = true }.get(ClickUtils) as MutableMap<*, *>).clear()

/**
 * Idles first so a just-changed adapter has laid out; a position without a bound view holder
 * throws.
 */
fun RecyclerView.row(position: Int): View {
    idle(100)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun View.withText(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()
