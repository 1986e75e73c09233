// Stand-in for the YiDun one-click phone sign-in (not served): the phone's number is always confirmed.
package unnamed

import android.app.Activity

class YiDunHelper private constructor() {
    /** Prepares the one-click sign-in; [onFail] (the SMS page) would run when this phone cannot use it. */
    fun authenticate(activity: Activity, onFail: () -> Unit) {}

    /** Hands the sign-in tokens to [callback]. */
    fun setCallback(callback: (imsi: String?, muid: String?) -> Unit) = callback("standin-imsi", "standin-muid")

    companion object {
        private val instance = YiDunHelper()
        fun getInstance() = instance
    }
}
