/*
 * Checks the call-ring row of the setting-select dialog. A tap closes the popup. A non-empty ring
 * URL starts WebViewActivity with that URL and a title, and the callback receives true. An empty
 * URL starts nothing.
 */
package com.garrilix.ddsd.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.ddsd.R
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicSettingSelectDialogTest {
    /**
     * A concrete subclass with no body, which compiles only while MusicSettingSelectDialog is not
     * final.
     */
    private class Dialog(context: Context, sound: Data_2, callback: (Boolean) -> Unit) :
        MusicSettingSelectDialog(context, sound, callback)

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Shows the dialog for a sound whose ringUl is ringUrl, taps call-ring and asserts the popup
     * closed. It returns the callback's value, or null if the callback never ran.
     */
    private fun tapCallRing(ringUrl: String): Boolean? {
        var result: Boolean? = null
        val popup = XPopup.Builder(activity).asCustom(Dialog(activity, Data_2().apply { ringUl = ringUrl }) { result = it }).show()
        popup.findViewById<View>(R.id.callRingTv).performClick()
        assertNull(popup.parent)
        return result
    }

    @Test
    fun callRingOpensWebPageWithRingUrl() {
        assertEquals(true, tapCallRing("http://127.0.0.1/web/ring.html?id=s2"))
        // nextStartedActivity takes the first intent the activity started, here the one from the
        // tap.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("http://127.0.0.1/web/ring.html?id=s2", started.getStringExtra("Url"))
        assertEquals("设置铃声", started.getStringExtra("Title"))
    }

    @Test
    fun emptyRingUrlOpensNothing() {
        // The callback's result is ignored; only the absence of any started activity is checked.
        tapCallRing("")
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
