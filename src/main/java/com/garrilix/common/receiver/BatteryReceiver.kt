/*
 * Turns system power broadcasts into BatteryChangeEvent posts on the default EventBus, and on
 * plugging in may also open the charge animation screen. register builds one filter for all three
 * actions and attaches a fresh receiver, whose only state is the last seen full flag.
 */
package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.ddsd.charge.ChargeAnimActivity
import org.greenrobot.eventbus.EventBus
import unnamed.SoundPrefs

/** Posts BatteryChangeEvent 4 on power connected, 5 on disconnected, 2 when the battery turns full. */
class BatteryReceiver : BroadcastReceiver() {
    /**
     * Whether the last battery-changed broadcast reported full; each new receiver starts at false.
     */
    private var full = false

    override fun onReceive(context: Context, intent: Intent) {
        val status = when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> 4.also {
                if (!SoundPrefs.getString("KEY_BATTERY_CHARGE_ANIM_FILE").isNullOrEmpty())
                    // Starts only when a charge animation file is stored; a context that may not
                    // be an Activity needs the new-task flag to start a screen.
                    context.startActivity(Intent(context, ChargeAnimActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            Intent.ACTION_POWER_DISCONNECTED -> 5
            Intent.ACTION_BATTERY_CHANGED -> {
                val wasFull = full
                full = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_FULL
                // Posts only on a step from not full to full. The sticky broadcast delivered at
                // registration still updates full but posts nothing, so a battery already full
                // then stays silent until it drops and fills again.
                if (!full || wasFull || isInitialStickyBroadcast) return
                2
            }
            else -> return
        }
        EventBus.getDefault().post(BatteryChangeEvent(status, true))
    }

    companion object {
        fun register(context: Context) {
            val filter = IntentFilter(Intent.ACTION_POWER_CONNECTED).apply {
                addAction(Intent.ACTION_POWER_DISCONNECTED)
                addAction(Intent.ACTION_BATTERY_CHANGED)
            }
            context.registerReceiver(BatteryReceiver(), filter)
        }
    }
}
