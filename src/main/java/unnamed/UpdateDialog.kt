/*
 * Shows an update prompt as a centred XPopup: show builds an UpdatePopup on the fragment's
 * activity, and the popup's onCreate fills the version title and notes from UpdateInfo and makes
 * the confirm button close the popup and open info.url in WebViewActivity.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.common.model.walk.UpdateInfo
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.ddsd.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/** A newer version's number and notes, with a button that opens its download page. */
class UpdateDialog {
    fun show(fragment: Fragment, info: UpdateInfo) {
        // A fragment that is not attached has no activity, so nothing is shown.
        val context = fragment.activity ?: return
        XPopup.Builder(context).asCustom(UpdatePopup(context, info)).show()
    }

    @SuppressLint("ViewConstructor")
    private class UpdatePopup(context: Context, private val info: UpdateInfo) : CenterPopupView(context) {
        override fun getImplLayoutId() = R.layout.dialog_update

        override fun onCreate() {
            super.onCreate()
            findViewById<TextView>(R.id.tvVersion).text = context.getString(R.string.tool_update_title, info.version)
            findViewById<TextView>(R.id.tvContent).text = info.notes
            findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                dismiss()
                WebViewActivity.start(context, info.url, context.getString(R.string.tool_update_now), true)
            }
        }
    }
}
