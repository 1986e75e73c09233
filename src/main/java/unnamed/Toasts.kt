package unnamed

import android.app.Activity

object ToastUtils {
    fun show(activity: Activity, text: String) = com.garrilix.common.utils.ToastUtils.show(activity, text)
    fun showToast(activity: Activity, text: String) = show(activity, text)
}

object ToastHelper {
    fun show(activity: Activity, text: String) = ToastUtils.show(activity, text)
}
