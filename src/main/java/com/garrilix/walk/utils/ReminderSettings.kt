package com.garrilix.walk.utils

import android.app.Activity
import android.content.Context

/** Whether the daily sign-in reminder is on (the calendar service behind it is not part of this code). */
class ReminderSettings {
    fun setEnabled(requestCode: Int, activity: Activity, enabled: Boolean) {
        prefs(activity).edit().putBoolean(KEY, enabled).apply()
    }

    companion object {
        private const val KEY = "sign_in_reminder"

        private fun prefs(context: Context) = context.getSharedPreferences("reminder", Context.MODE_PRIVATE)

        fun isEnabled(context: Context) = prefs(context).getBoolean(KEY, false)
    }
}
