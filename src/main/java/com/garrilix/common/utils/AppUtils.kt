/*
 * Small helpers reading app-wide values through App.mApp: the version code, the screen width in
 * pixels (a null context falls back to the app), and minute text.
 */
package com.garrilix.common.utils

import android.content.Context
import com.garrilix.common.app.App

object AppUtils {
    @Suppress("DEPRECATION")
    fun getAppVersionCode(): Int = App.mApp.packageManager.getPackageInfo(App.mApp.packageName, 0).versionCode
}

object ScreenUtils {
    fun getScreenWidth(context: Context?): Int = (context ?: App.mApp).resources.displayMetrics.widthPixels
}

/**
 * Minutes are not capped at 59: 3725 seconds gives "62:05".
 */
object TimeFormatter {
    /** Seconds as "mm:ss". */
    fun format(seconds: Long): String = "%02d:%02d".format(seconds / 60, seconds % 60)
}
