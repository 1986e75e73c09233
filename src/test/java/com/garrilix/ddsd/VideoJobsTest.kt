/*
 * Covers the video feed, video categories, video page actions, charging-video settings, the charge
 * animation and charge voices against the local server. w polls a condition while advancing the
 * main looper 20 ms per step. With the default 15-second budget it must end true, while a shorter
 * budget only waits and asserts nothing. Private fields of players and the refresh layout are read
 * by reflection, and reset nulls the music player references before and after each test.
 */
package com.garrilix.ddsd

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.app.App
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.model.callshow.VideoTypeListBean.Result.Data.Data_2
import com.garrilix.ddsd.charge.*
import com.garrilix.ddsd.player.music.MusicManager
import com.garrilix.ddsd.player.video.VideoPlayer
import com.garrilix.ddsd.ui.fragment.*
import com.garrilix.ddsd.viewmodel.ToolFavoriteVideoViewModel
import com.garrilix.mvvm.music.MusicServiceHelper
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import unnamed.SoundPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    private val ANIM = "KEY_BATTERY_CHARGE_ANIM_FILE"
    private val server = StandInServer()
    private val url = "http://127.0.0.1:${server.start()}/"
    private val m = url + "media/"
    private val ANIM_ACT = ChargeAnimActivity::class.java.name
    /**
     * Both run in init, so they precede any activity a test builds.
     */
    init { System.setProperty("app.server.url", url); reset() }

    /**
     * Pauses music and lets 300 ms of looper time pass before the server stops.
     */
    @After fun stop() { MusicManager.pause(); w(300); server.stop(); reset() }

    private fun reset() {
        MusicManager.musicPlayer.run { f("player").set(this, null) }
        MusicServiceHelper.f("player").set(null, null)
    }

    private fun w(ms: Long = 15_000, what: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        // Only the default budget can fail: w(500) never fails, while w { ... } fails if the
        // condition is still false after 15 seconds.
        assertTrue(ms < 15_000 || what())
    }

    /**
     * getDeclaredField looks only at the runtime class, so a field declared in a superclass is not
     * found.
     */
    private fun Any.f(n: String) = javaClass.getDeclaredField(n).apply { isAccessible = true }
    private fun <T> Any.field(n: String) = f(n).get(this) as T
    private fun ActivityController<*>.end() = pause().stop().destroy()

    /**
     * Each fragment is followed by all of its descendants, depth first.
     */
    private fun walk(l: List<Fragment>): List<Fragment> = l.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
    private inline fun <reified T : Fragment> FragmentActivity.find(): T {
        w { walk(supportFragmentManager.fragments).any { it is T } }
        return walk(supportFragmentManager.fragments).filterIsInstance<T>()[0]
    }
    private fun main(tab: Int) = buildActivity(MainActivity::class.java).setup().also {
        it.get().findViewById<ViewGroup>(R.id.bottomBar).getChildAt(tab).performClick()
    }
    private fun open(intent: Intent) = buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup()
    /**
     * A plain Activity acts as host: start records an intent there, and open then launches that
     * intent.
     */
    private fun open(f: Fragment) = buildActivity(Activity::class.java).setup().get().let {
        BaseReplaceFragmentActivity.start(f, it)
        open(shadowOf(it).nextStartedActivity)
    }
    /**
     * Posts the event straight on the default EventBus without going through the broadcast
     * receiver.
     */
    private fun post(s: Int) = EventBus.getDefault().post(BatteryChangeEvent(s, true))
    private fun anim(i: Intent? = null) = buildActivity(ChargeAnimActivity::class.java, i).setup()
    /**
     * A hidden cover is taken to mean that playback has started.
     */
    private fun playing(d: ToolVideoDetailFragment) = w { d.mDatabind.ivCover.visibility == View.GONE }
    /**
     * Reaches the SimpleExoPlayer held inside the fragment's private VideoPlayer.
     */
    private fun exo(f: ToolChargeAnimFragment) = f.field<VideoPlayer>("videoPlayer").field<SimpleExoPlayer>("exo")
    private fun playMusic() {
        // Starts looping music so tests can check whether the charge screens pause it and resume
        // it.
        MusicManager.playSound(App.mApp, SoundTypeListBean.Result.Data.Data_2().apply { audiourl = m + "s1.wav" })
        MusicManager.setLoop(true)
    }

    @Test
    fun videoFeed() {
        val c = main(2)
        val a = c.get()
        w { a.find<ToolVideoListFragment>().mDatabind.viewPager.adapter?.itemCount == 4 }
        val b = a.find<ToolVideoListFragment>().mDatabind
        val refresh = b.refreshLayout
        playing(a.find())
        // On the first of four pages only refresh is enabled; on the last page, index 3, load-more
        // turns on and refresh turns off.
        assertTrue(refresh.field("mEnableRefresh"))
        assertFalse(refresh.field("mEnableLoadMore"))
        b.viewPager.currentItem = 3
        w { refresh.field("mEnableLoadMore") }
        assertFalse(refresh.field("mEnableRefresh"))
        assertEquals(4, b.viewPager.adapter!!.itemCount)
        b.tvBack.performClick()
        assertTrue(a.isFinishing)
        c.end()
    }

    @Test
    fun videoCategories() {
        val c = main(2)
        val a = c.get()
        a.find<ToolVideoMainFragment>().mDatabind.viewPager.setCurrentItem(1, false)
        w { a.find<ToolVideoTypeListFragment>().mDatabind.rvVideo.adapter?.itemCount == 4 }
        assertEquals(2, a.find<ToolVideoTypeFragment>().mDatabind.viewPager.adapter!!.itemCount)
        val rv = a.find<ToolVideoTypeListFragment>().mDatabind.rvVideo
        // Measured and laid out by hand so the view holder for row 3 exists before the click.
        rv.measure(1080, 1920); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val d = open(shadowOf(a).nextStartedActivity)
        val l = d.get().find<ToolVideoListFragment>()
        // The list opened from row 3 must start on page 3 and still be on page 3 after a recreate.
        w { l.mDatabind.viewPager.currentItem == 3 }
        w(500)
        assertEquals(4, l.mDatabind.viewPager.adapter!!.itemCount)
        d.recreate()
        w { d.get().find<ToolVideoListFragment>().mDatabind.viewPager.currentItem == 3 }
        d.end()
        c.end()
    }

    @Test
    fun videoPageActions() {
        val v = Data_2().apply { id = "v2"; videourl = m + "v2.mp4" }
        val c = open(ToolVideoListFragment.newInstance("315889", 0, 0, listOf(v), true))
        val d = c.get().find<ToolVideoDetailFragment>()
        playing(d)
        d.mDatabind.tvSetCharge.performClick()
        // Set-charge stores the video URL as the charge animation file.
        assertEquals(v.videourl, SoundPrefs.getString(ANIM))
        d.mDatabind.tvFavorite.performClick()
        w { v.is_store == "1" }
        // A fresh view model loads favourites from the server, where v2 must now be listed.
        val vm = ToolFavoriteVideoViewModel().apply { loadFavoriteVideos() }
        w { vm.favoriteVideos.value?.map { it.id } == listOf("v2") }
        c.end()
    }

    @Test
    fun chargeVideoSettings() {
        val c = open(ToolChargeVideoFragment())
        val f = c.get().find<ToolChargeVideoFragment>()
        val b = f.mDatabind
        // With no animation file stored, the state reads off and preview starts nothing.
        assertEquals(f.getString(R.string.tool_charge_anim_off), b.tvState.text)
        b.tvPreview.performClick()
        assertNull(shadowOf(c.get()).nextStartedActivity)
        assertTrue(b.switchLoop.isChecked)
        b.switchLoop.performClick()
        // Loop defaults to on, and one click stores false.
        assertFalse(SoundPrefs.getBoolean("KEY_BATTERY_VIDEO_ISLOOP", true))
        SoundPrefs.putString(ANIM, m + "v1.mp4")
        // With a file now stored, the state label must read on after a pause and resume cycle.
        c.pause().resume()
        assertEquals(f.getString(R.string.tool_charge_anim_on), b.tvState.text)
        b.tvPreview.performClick()
        assertEquals(ANIM_ACT, shadowOf(c.get()).nextStartedActivity.component!!.className)
        c.end()
    }

    @Test
    fun chargeAnimLoopUnmutedUnplug() {
        SoundPrefs.putString(ANIM, m + "v1.mp4")
        // A power-connected broadcast, with an animation file set, must start ChargeAnimActivity
        // from the application context.
        App.mApp.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        w(100)
        val started = shadowOf(App.mApp).nextStartedActivity
        assertEquals(ANIM_ACT, started.component!!.className)
        playMusic()
        val c = anim(started)
        val f = c.get().find<ToolChargeAnimFragment>()
        // Music that was playing is paused while the animation runs, and playRequested is true
        // again after the screen ends.
        assertFalse(MusicManager.musicPlayer.playRequested)
        w { exo(f).isPlaying }
        assertEquals(Player.REPEAT_MODE_ONE, exo(f).repeatMode)
        assertEquals(1f, exo(f).volume)
        // Posting status 5 must finish the animation screen.
        post(5)
        w { c.get().isFinishing }
        c.end()
        assertTrue(MusicManager.musicPlayer.playRequested)
    }

    @Test
    fun chargeAnimOnceMutedError() {
        SoundPrefs.putString(ANIM, m + "v1.mp4")
        SoundPrefs.putBoolean("KEY_BATTERY_VIDEO_ISLOOP", false)
        SoundPrefs.putString("BATTERY_CHARGING_CONNECT_VOICE", m + "s1.wav")
        val c = anim()
        val f = c.get().find<ToolChargeAnimFragment>()
        w { exo(f).isPlaying }
        // With loop off and a connect voice set, the video plays once and muted.
        assertEquals(Player.REPEAT_MODE_OFF, exo(f).repeatMode)
        assertEquals(0f, exo(f).volume)
        c.recreate()
        // The old fragment's player must be idle after the recreate, and the activity then
        // finishes without further input.
        assertEquals(Player.STATE_IDLE, exo(f).playbackState)
        w { c.get().isFinishing }
        c.end()
        // A file path that does not exist must also end the screen.
        SoundPrefs.putString(ANIM, "/missing.mp4")
        val e = anim()
        w { e.get().isFinishing }
        e.end()
    }

    @Test
    fun chargeVoice() {
        val c = main(1)
        // Waits until the music service helper has created its player.
        w { MusicServiceHelper.player != null }
        SoundPrefs.putString("BATTERY_CHARGING_FULL_VOICE", m + "s1.wav")
        playMusic()
        // Status 2 with a full-charge voice set starts the voice and keeps music paused; status 5
        // then stops the voice.
        post(2)
        val voice = MusicServiceHelper.player!!.voice
        w { voice.isPlaying || voice.playbackState == Player.STATE_ENDED }
        assertFalse(MusicManager.musicPlayer.playRequested)
        post(5)
        w(300)
        assertFalse(voice.isPlaying)
        c.end()
    }
}
