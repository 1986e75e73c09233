/*
 * Checks the charging-sound setting dialog: which SoundPrefs keys receive the sound's URL, what
 * the callback gets, what the server records, and when confirm is enabled. Each test instance
 * starts its own local server. The server's address goes into the app.server.url property, and
 * @After stops the server.
 */
package com.garrilix.ddsd.ui.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.ddsd.R
import com.lxj.xpopup.XPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import unnamed.SoundPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MusicChargeSettingDialogTest {
    /**
     * Properties initialise top to bottom, so the server URL is set before the activity and the
     * dialogs are created.
     */
    private val server = StandInServer().also { System.setProperty("app.server.url", "http://127.0.0.1:${it.start()}/") }
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val sound = Data_2().apply { id = "s1"; audiourl = "http://127.0.0.1/media/s1.wav" }

    @After
    fun stop() = server.stop()

    @Test
    fun connectAndFullSaveBothUrlsAndSendMask257() {
        var result: Boolean? = null
        val popup = XPopup.Builder(activity).asCustom(MusicChargeSettingDialog(activity, sound) { result = it }).show()
        // Connect and full are chosen but disconnect is not. The checks below therefore expect the
        // URL under those two keys and null under the disconnect key.
        popup.findViewById<TextView>(R.id.connectTv).performClick()
        popup.findViewById<TextView>(R.id.fullTv).performClick()
        popup.findViewById<TextView>(R.id.tvConfirm).performClick()

        assertEquals(sound.audiourl, SoundPrefs.getString("BATTERY_CHARGING_CONNECT_VOICE"))
        assertEquals(sound.audiourl, SoundPrefs.getString("BATTERY_CHARGING_FULL_VOICE"))
        assertNull(SoundPrefs.getString("BATTERY_CHARGING_DISCONNECT_VOICE"))
        assertEquals(true, result)
        // The server entry arrives asynchronously. The loop advances the looper and sleeps for up
        // to 10 real seconds until id s1 is recorded, then expects 257.
        val deadline = System.currentTimeMillis() + 10_000
        while (server.chargeSettings["s1"] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertEquals(257, server.chargeSettings["s1"])
    }

    @Test
    fun confirmStaysDisabledWithNothingSelected() {
        val popup = XPopup.Builder(activity).asCustom(MusicChargeSettingDialog(activity, sound) {}).show()
        val confirm = popup.findViewById<TextView>(R.id.tvConfirm)
        assertFalse(confirm.isEnabled)
        // Two taps on disconnect select it and then clear it again, so nothing is chosen and
        // confirm must stay disabled.
        popup.findViewById<TextView>(R.id.disconnectTv).performClick()
        popup.findViewById<TextView>(R.id.disconnectTv).performClick()
        assertFalse(confirm.isEnabled)
    }
}
