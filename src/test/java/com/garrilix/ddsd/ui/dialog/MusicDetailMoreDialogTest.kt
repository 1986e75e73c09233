/*
 * Checks the more-actions dialog for a sound. Each row passes its fixed code to the callback once
 * and closes the popup. A stored sound shows the liked label, with singer and title joined by a
 * dash.
 */
package com.garrilix.ddsd.ui.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.ddsd.R
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MusicDetailMoreDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun eachRowHandsItsCodeAndDismisses() {
        // Each row gets a fresh popup, so a one-item list proves one tap gives exactly one
        // callback. A null parent means the popup was dismissed.
        listOf(R.id.llSetSound to 1, R.id.llSetRing to 2, R.id.llSetFavorite to 3).forEach { (row, code) ->
            val codes = mutableListOf<Int>()
            val popup = XPopup.Builder(activity).asCustom(MusicDetailMoreDialog(activity, Data_2()) { codes += it }).show()
            popup.findViewById<android.view.View>(row).performClick()
            assertEquals(listOf(code), codes)
            assertNull(popup.parent)
        }
    }

    @Test
    fun storedSoundShowsLikedLabel() {
        // is_store is the string "1", which the dialog must treat as stored.
        val sound = Data_2().apply { title = "晨光"; singer = "林夏"; is_store = "1" }
        val popup = XPopup.Builder(activity).asCustom(MusicDetailMoreDialog(activity, sound) {}).show()
        assertEquals("已喜欢", popup.findViewById<TextView>(R.id.tvFavorite).text.toString())
        assertEquals("林夏-晨光", popup.findViewById<TextView>(R.id.tvContent).text.toString())
    }
}
