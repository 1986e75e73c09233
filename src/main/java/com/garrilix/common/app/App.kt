package com.garrilix.common.app

import android.app.Application
import com.garrilix.common.receiver.BatteryReceiver

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        mApp = this
        BatteryReceiver.register(this)
    }

    /** No purchase exists here: never a VIP. */
    fun isVip(): Boolean = false

    companion object {
        lateinit var mApp: App
        val instance: App get() = mApp
        val context: App get() = mApp
    }
}
