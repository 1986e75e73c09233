// Stand-in for the Alipay account binding (not served): binding always succeeds.
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity

interface WithdrawCallback {
    fun onBindAlipaySuccess()
    fun onBindAlipayFailed(errorMsg: String?)
}

class VerifyHelper(private val activity: FragmentActivity?, private val callback: WithdrawCallback) {
    /** Asks the user to bind Alipay and reports the outcome. */
    fun showTip() {
        Handler(Looper.getMainLooper()).post {
            if (activity == null || activity.isFinishing) callback.onBindAlipayFailed(null) else callback.onBindAlipaySuccess()
        }
    }
}
