/*
 * Sends power broadcasts through the application context and records every BatteryChangeEvent
 * posted on the default EventBus. The main looper is idled after each send so each delivery
 * finishes before the next broadcast. The test is registered as a subscriber only while the
 * broadcasts are sent.
 */
package com.garrilix.common.receiver

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import com.garrilix.common.app.App
import com.garrilix.common.bean.walk.BatteryChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryReceiverTest {
    private val events = mutableListOf<Pair<Int, Boolean>>()

    @Subscribe
    fun onEvent(e: BatteryChangeEvent) { events += e.status to e.isBatteryChanging }

    @Test
    fun powerBroadcastsPostBatteryChangeEvents() {
        EventBus.getDefault().register(this)
        val full = Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
        listOf(Intent(Intent.ACTION_POWER_CONNECTED), full, full, Intent(Intent.ACTION_POWER_DISCONNECTED))
            .forEach { App.mApp.sendBroadcast(it); shadowOf(Looper.getMainLooper()).idle() }
        EventBus.getDefault().unregister(this)
        // Four broadcasts must give exactly three events, in this order, so one of the four posts
        // nothing.
        assertEquals(listOf(4 to true, 2 to true, 5 to true), events)
    }
}
