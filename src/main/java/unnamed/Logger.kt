package unnamed

import android.content.Context
import android.util.Log

object Logger {
    fun d(tag: String, msg: String) = Log.d(tag, msg)
    fun i(tag: String, msg: String) = Log.i(tag, msg)
}

/** Stand-in for the app's analytics service (not rebuilt): records each event in the log. */
class Analytics private constructor() {
    fun onEvent(context: Context, eventId: String) = Logger.d("Analytics", "${context.packageName}: $eventId")

    companion object {
        private val INSTANCE by lazy { Analytics() }
        @JvmStatic fun getInstance(): Analytics = INSTANCE
    }
}
