/*
 * Drives the station list, profile rows, favourites, charge voices and log-out through real
 * activities. MainActivity is launched on a chosen bottom-bar tab, and each screen it starts is
 * launched from the recorded next-started intent as a BaseReplaceFragmentActivity. Every
 * controller built is kept so teardown can destroy them. settle polls a condition while advancing
 * the main looper and sleeping, and fails after eight seconds.
 */
package com.garrilix.ddsd

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.ddsd.player.music.MusicManager
import com.garrilix.ddsd.ui.fragment.*
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import unnamed.SoundPrefs
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val server = StandInServer()
    private val base = "http://127.0.0.1:${server.start()}/"
    /**
     * Controllers in creation order; stop() walks them reversed, so screens opened later are torn
     * down before the screens that opened them.
     */
    private val built = mutableListOf<ActivityController<*>>()

    init {
        // Runs after server and base are initialised, so any activity built by a test sees the
        // server URL.
        System.setProperty("app.server.url", base)
    }

    @After
    fun stop() {
        built.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
    }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent) =
        Robolectric.buildActivity(type, intent).also { built += it }.setup().get()

    /**
     * Launches with an empty intent and clicks the tab-th child of the bottom bar; for example,
     * user() passes 3 to reach the profile fragment.
     */
    private fun main(tab: Int) = launch(MainActivity::class.java, Intent()).also {
        it.findViewById<ViewGroup>(R.id.bottomBar).getChildAt(tab).performClick()
    }

    /**
     * Takes the next intent from the shadow's start queue, so each call consumes one started
     * intent in order.
     */
    private fun next(from: Activity) = launch(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity)

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        // The condition is checked before each step, so one that is already true returns at once;
        // the final assert fails the test if eight seconds pass first.
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(until())
    }

    /**
     * Matches in this list come before any found in child fragment managers, so index 0 is a
     * top-level match when one exists.
     */
    private fun <T : Fragment> find(list: List<Fragment>, type: Class<T>): List<T> =
        list.filterIsInstance(type) + list.flatMap { find(it.childFragmentManager.fragments, type) }

    private fun rows(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data

    /**
     * Waits until the row is bound, because the RecyclerView lays out on the looper. An id of 0
     * clicks the whole row; any other id clicks the child view with that id.
     */
    private fun tap(rv: RecyclerView, pos: Int, id: Int = 0) =
        rv.also { settle { it.findViewHolderForAdapterPosition(pos) != null } }.findViewHolderForAdapterPosition(pos)!!.itemView.let { if (id == 0) it else it.findViewById<View>(id) }.performClick()

    private fun user(): Pair<FragmentActivity, ToolUserFragment> {
        val a = main(3) as FragmentActivity
        val f = find(a.supportFragmentManager.fragments, ToolUserFragment::class.java)[0]
        // Waits until both lists are filled, four rows in rvUser and three in rvMore; the row
        // indexes used by the tests depend on that order.
        settle { rows(f.mDatabind.rvUser).size == 4 && rows(f.mDatabind.rvMore).size == 3 }
        return a to f
    }

    @Test
    fun stationSearchAndCityPicker() {
        val a = main(0)
        val list = a.findViewById<RecyclerView>(R.id.rvMap)
        settle { rows(list).size == 3 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("天河路公共充电站", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString())
        a.findViewById<View>(R.id.llCity).performClick()
        val decor = a.window.decorView
        decor.findViewById<NumberPicker>(R.id.npArea).value = 2
        decor.findViewById<View>(R.id.tvConfirm).performClick()
        settle { rows(list).isEmpty() }
        assertEquals("该位置没有发现充电站", ShadowToast.getTextOfLatestToast())
        assertEquals("广东省广州市海珠区", a.findViewById<TextView>(R.id.tvAddress).text.toString())
        assertEquals("广州市 海珠区", SoundPrefs.getString("SELECT_CITY_NAME"))
    }

    @Test
    fun profileRowsOpenTheirScreensAndUpdateCheck() {
        val (a, f) = user()
        tap(f.mDatabind.rvUser, 1)
        // Row 1 starts a screen that gets the server's agreement page as its Url extra, and the
        // test reads that extra straight from the start queue instead of launching it.
        assertEquals(base + "web/agreement.html", shadowOf(a).nextStartedActivity.getStringExtra("Url"))
        // Each tap is followed by next(a), which launches the started intent and reads the class
        // of its first fragment; the order of the pairs matches the expected list below.
        val opened = listOf(f.mDatabind.rvUser to 0, f.mDatabind.rvUser to 3, f.mDatabind.rvMore to 0, f.mDatabind.rvMore to 1, f.mDatabind.rvMore to 2)
            .map { (rv, i) -> tap(rv, i); (next(a) as FragmentActivity).supportFragmentManager.fragments[0].javaClass }
        assertEquals(listOf(ToolAboutUsFragment::class.java, LogOutFragment::class.java, ToolMyFavoriteFragment::class.java,
            ToolChargeVideoFragment::class.java, ToolBatteryVoiceSettingFragment::class.java), opened)
        tap(f.mDatabind.rvUser, 2)
        // Row 2 shows a dialog, detected by its tvConfirm view appearing in the window.
        settle { a.window.decorView.findViewById<View>(R.id.tvConfirm) != null }
        // checkUpdate is called directly with "2", and the test then waits for the
        // already-latest-version toast.
        f.mViewModel.checkUpdate("2")
        settle { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
    }

    @Test
    fun favouritesEmptyThenListed() {
        val (a, f) = user()
        tap(f.mDatabind.rvMore, 0)
        var fav = next(a) as FragmentActivity
        val bar = find(fav.supportFragmentManager.fragments, ToolMyFavoriteFragment::class.java)[0].mDatabind.titleBar.titleBar
        assertEquals("我的喜欢", (bar.getChildAt(0) as TextView).text.toString())
        val empty = fav.findViewById<RecyclerView>(R.id.rvMusic)
        // An empty favourites list must show the adapter's empty view and have no rows.
        settle { (empty.adapter as BaseQuickAdapter<*, *>).hasEmptyView() && rows(empty).isEmpty() }
        // Child 1 of the title bar closes the screen.
        bar.getChildAt(1).performClick()
        assertTrue(fav.isFinishing)
        // Two sounds and one video are added through the server's HTTP add endpoint, and the
        // screen is then reopened so it loads them.
        listOf("sound&id=s1", "sound&id=s2", "video&id=v1").forEach { URL("${base}api/favorite/add?kind=$it").readText() }
        tap(f.mDatabind.rvMore, 0)
        fav = next(a) as FragmentActivity
        val sounds = fav.findViewById<RecyclerView>(R.id.rvMusic)
        tap(sounds, 1)
        // Tapping row 1 plays it: the item is flagged isPlay and becomes MusicManager's current
        // sound.
        assertTrue((rows(sounds)[1] as Data_2).isPlay && MusicManager.getCurrentSound() == rows(sounds)[1])
        tap(sounds, 0, R.id.ivMore)
        fav.window.decorView.findViewById<View>(R.id.llSetFavorite).performClick()
        // Cancelling the favourite on row 0 from its menu leaves one sound and shows the cancel
        // toast.
        settle { rows(sounds).size == 1 && ShadowToast.getTextOfLatestToast() == "取消收藏成功" }
        assertFalse(MusicManager.playFallback())
        // With the provider cleared, playing a sound that is not taken from the list must leave
        // row 0 unselected; tapping row 0 afterwards selects it again.
        MusicManager.setProvider(null)
        MusicManager.playSound(fav, Data_2().apply { audiourl = base + "media/s1.wav" })
        MusicManager.setLoop()
        settle { !(rows(sounds)[0] as Data_2).isSelect }
        tap(sounds, 0)
        assertTrue((rows(sounds)[0] as Data_2).isSelect)
        // Page 1 of the pager holds the videos. Tapping one stops music and opens a detail screen
        // whose cover hides once playback starts.
        fav.findViewById<ViewPager2>(R.id.vpNews).currentItem = 1
        tap(fav.findViewById(R.id.rvVideo), 0)
        assertFalse(MusicManager.isMusicPlaying)
        val videos = (next(fav) as FragmentActivity).supportFragmentManager.fragments
        settle { find(videos, ToolVideoDetailFragment::class.java).any { it.view?.findViewById<View>(R.id.ivCover)?.visibility == View.GONE } }
    }

    @Test
    fun chargeVoiceInUseAndReset() {
        // Stored before the profile opens, so the voice settings load with s2 already in use.
        SoundPrefs.putString("BATTERY_CHARGING_FULL_VOICE", base + "media/s2.wav")
        val (a, f) = user()
        tap(f.mDatabind.rvMore, 2)
        val tabs = find((next(a) as FragmentActivity).supportFragmentManager.fragments, ToolBatteryVoiceSettingDetailFragment::class.java)
        val lists = tabs.map { it.mDatabind.rvBatteryVoice }
        settle { tabs.size == 3 && lists.all { it.findViewHolderForAdapterPosition(1) != null } }
        // Only the third list marks s2 in use, matching the full-charge key stored above.
        assertEquals(listOf(emptyList(), emptyList(), listOf("s2")), lists.map { l -> rows(l).map { it as Data_2 }.filter { it.isUse }.map { it.id } })
        tap(lists[0], 0)
        settle { (rows(lists[0])[0] as Data_2).isPlay }
        // ivSetSound opens a dialog containing connectTv in the detail fragment's host window.
        tap(lists[0], 0, R.id.ivSetSound)
        assertNotNull(tabs[0].mActivity.window.decorView.findViewById(R.id.connectTv))
        // Reset on the third tab stores an empty string under the key and clears the list's in-use
        // flags.
        tabs[2].mDatabind.tvReset.performClick()
        assertEquals("", SoundPrefs.getString("BATTERY_CHARGING_FULL_VOICE"))
        assertTrue(rows(lists[2]).none { (it as Data_2).isUse })
    }

    @Test
    fun aboutAndLogOut() {
        val (a, f) = user()
        tap(f.mDatabind.rvUser, 0)
        assertEquals("版本号：1", next(a).findViewById<TextView>(R.id.tvVersion).text.toString())
        tap(f.mDatabind.rvUser, 3)
        val out = next(a)
        // Log-out must finish the screen and show the success toast.
        out.findViewById<View>(R.id.tvLogOut).performClick()
        settle { out.isFinishing }
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
    }
}
