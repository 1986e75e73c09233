// Stand-in for WeChat authorisation (the WeChat SDK is not served): the user always agrees, and a code comes back.
package standin.wechat

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garrilix.common.bean.walk.BindWXEvent
import org.greenrobot.eventbus.EventBus
import java.util.UUID

object WxAuth {
    /** Posts BindWXEvent with a one-time code for [position]. */
    fun authorize(activity: Activity, position: String) {
        Handler(Looper.getMainLooper()).post { EventBus.getDefault().post(BindWXEvent("wx-" + UUID.randomUUID(), position)) }
    }
}
