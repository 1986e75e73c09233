/*
 * Shows the rank-detail dialog with a given text. It checks that the popup sits on the activity's
 * decor view, shows that text, runs the callback once on confirm and then detaches.
 */
package com.garrilix.ddsd.ui.dialog

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ddsd.R
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicRankDetailDialogTest {
    @Test
    fun showsTextAndConfirmRunsCallbackOnceThenDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var calls = 0
        val popup = XPopup.Builder(activity).asCustom(MusicRankDetailDialog(activity, "规则正文") { calls++ }).show()
        // Runs any work posted during show before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(activity.window.decorView, popup.parent)
        assertEquals("规则正文", popup.findViewById<TextView>(R.id.tvContent).text.toString())
        popup.findViewById<TextView>(R.id.tvConfirm).performClick()

        assertEquals(1, calls)
        assertNull(popup.parent)
        // indexOfChild gives -1 once the popup is removed, so adding 1 must give 0.
        assertEquals(0, (activity.window.decorView as ViewGroup).indexOfChild(popup) + 1)
    }
}
