package com.garrilix.common.app

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.receiver.BatteryReceiver

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        mApp = this
        BatteryReceiver.register(this)
    }

    /** No purchase exists here: never a VIP. */
    fun isVip(): Boolean = false

    /** Timed dialogs count down before showing their delayed part. */
    fun isCountdownEnabled(): Boolean = true

    companion object {
        lateinit var mApp: App
        val instance: App get() = mApp
        val context: App get() = mApp

        /** A withdrawal is under way (captcha, binding or request). */
        var isWithdrawing = false
            private set

        fun setWithdrawing(withdrawing: Boolean) { isWithdrawing = withdrawing }

        fun isDebug(): Boolean = mApp.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}

/** App-wide state shared by screens. */
class AppState {
    /** Whether the video list should update. */
    val _isUpdate = MutableLiveData<Boolean>()
}

val appState = AppState()
