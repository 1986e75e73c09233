package com.garrilix.common.utils

import android.content.Context
import android.widget.Toast
import com.garrilix.common.app.App

/** A short toast; every toast name of the app comes here. */
object ToastUtils {
    fun show(context: Context, text: String) = Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    fun show(text: String) = show(App.mApp, text)
}
