/*
 * Reads the current battery charge through the system BatteryManager capacity property, with no
 * broadcast registration.
 */
package com.garrilix.walk.utils

import android.content.Context
import android.os.BatteryManager

object PowerUtil {
    /** Battery level in percent. */
    @JvmStatic
    fun getLevel(context: Context): Int =
        (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
}
