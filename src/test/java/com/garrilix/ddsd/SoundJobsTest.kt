/*
 * Exercises sound categories, preview playback, rankings, the item menu and the now-playing screen
 * against the local server. Each instance installs an uncaught-exception handler on the test
 * thread and records each current sound whenever the music player reports playing. Private player
 * references are cleared by reflection in both init and stop, so one test's player does not reach
 * the next. until polls up to 3000 times, idling the main looper 10 ms and sleeping 2 ms on each
 * try.
 */
package com.garrilix.ddsd

import android.app.Activity
import android.os.Looper
import android.view.*
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.*
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.ddsd.player.music.*
import com.garrilix.ddsd.ui.fragment.*
import com.garrilix.mvvm.music.MusicServiceHelper
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import unnamed.SoundPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SoundJobsTest {
    private val server = StandInServer()
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Holds any exception that reaches the handler; stop() fails the test if one was stored.
     */
    private var crash: Throwable? = null
    private val played = mutableListOf<Data_2?>()
    /**
     * Appends the current sound each time isPlayingData turns true. Tests compare this list with
     * adapter data to check the play order.
     */
    private val record = Observer<Boolean> { if (it) played += MusicManager.getCurrentSound() }

    init {
        System.setProperty("app.server.url", "http://127.0.0.1:${server.start()}/")
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        MusicManager.musicPlayer.isPlayingData.observeForever(record)
        (field(ClickUtils::class.java, "lastClicks").get(null) as HashMap<*, *>).clear()
        reset()
    }

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        MusicManager.musicPlayer.isPlayingData.removeObserver(record)
        server.stop()
        reset()
        Thread.currentThread().uncaughtExceptionHandler = null
        assertNull(crash)
    }

    private fun field(c: Class<*>, f: String) = c.getDeclaredField(f).apply { isAccessible = true }
    /**
     * Nulls the player inside the shared MusicManager.musicPlayer and the static player of
     * MusicServiceHelper.
     */
    private fun reset() = field(ExoMusicPlayer::class.java, "player").set(MusicManager.musicPlayer, null).also { field(MusicServiceHelper::class.java, "player").set(null, null) }
    private fun idle(ms: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun until(what: () -> Boolean) {
        // Up to 3000 tries of 10 ms looper time; once the condition holds, the remaining
        // iterations do nothing.
        repeat(3000) { if (!what()) idle().also { Thread.sleep(2) } }
        assertTrue(what())
    }
    private fun <T : Activity> launch(c: Class<T>, from: Activity? = null) =
        Robolectric.buildActivity(c, from?.let { shadowOf(it).nextStartedActivity }).also { opened += it }.setup().get()
    private fun started(from: Activity) = launch(BaseReplaceFragmentActivity::class.java, from)
    /**
     * Asks BaseReplaceFragmentActivity.start to show f from a host activity (a fresh
     * AppCompatActivity by default), then launches the intent it recorded.
     */
    private fun screen(f: Fragment, host: Activity = launch(AppCompatActivity::class.java)) = started(host.also { BaseReplaceFragmentActivity.start(f, it) })
    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
    private fun all(a: FragmentActivity) = all(a.supportFragmentManager.fragments)
    private inline fun <reified T> find(a: FragmentActivity): T {
        until { all(a).any { it is T } }
        return all(a).filterIsInstance<T>()[0]
    }
    private fun soundTab() = launch(MainActivity::class.java).also { it.findViewById<ViewGroup>(R.id.bottomBar).getChildAt(1).performClick() }
    private fun list(type: String, size: Int): Pair<MainActivity, RecyclerView> {
        val a = soundTab()
        lateinit var rv: RecyclerView
        // Keeps the RecyclerView of the list fragment whose TYPE argument matches and waits until
        // it holds size rows.
        until { all(a).any { it is ToolSoundTypeListFragment && it.requireArguments()["TYPE"] == type && data(it.mDatabind.rvSound.also { rv = it }).size == size } }
        return a to rv
    }
    private fun data(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<Data_2, *>).data
    private fun tap(rv: RecyclerView, pos: Int, id: Int = 0) {
        until { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.let { if (id == 0) it else it.findViewById(id) }.performClick()
    }
    private fun click(a: Activity, id: Int) = a.window.decorView.findViewById<View>(id).performClick()
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
    private fun toast(text: String) = until { ShadowToast.getTextOfLatestToast() == text }
    /**
     * Advances the looper 600 ms before each click; the consecutive presses in nowPlaying rely on
     * this gap.
     */
    private fun press(v: View) = idle(600).also { v.performClick() }

    @Test
    fun categories() {
        // Type 101 first loads 12 rows. Two load-mores give 24 and then 25, after which
        // autoLoadMore returns false, and a refresh goes back to 12.
        val (a, rv) = list("101", 12)
        assertEquals(listOf("热门", "清新", "搞怪"), texts(find<ToolSoundTypeFragment>(a).mDatabind.magicIndicator))
        assertTrue(texts(rv).containsAll(listOf("晨光", "林夏")))
        val layout = rv.parent as SmartRefreshLayout
        for (n in 24..25) {
            idle(500)
            layout.autoLoadMore()
            until { data(rv).size == n }
        }
        idle(500)
        assertFalse(layout.autoLoadMore())
        layout.autoRefresh()
        until { data(rv).size == 12 }
        val t = find<ToolSoundTypeFragment>(a)
        // Detaching and reattaching rebuilds the fragment's view, and the indicator must show the
        // same three titles again.
        t.parentFragmentManager.run { beginTransaction().detach(t).commitNow(); beginTransaction().attach(t).commitNow() }
        assertEquals(listOf("热门", "清新", "搞怪"), texts(t.mDatabind.magicIndicator))
    }

    @Test
    fun preview() {
        val (_, rv) = list("103", 2)
        val d = data(rv)
        tap(rv, 0)
        // Tapping row 0 of this two-item list plays both items in order. The last-track toast then
        // appears and the selection moves to row 1.
        until { played == d }
        toast("已经是最后一首了")
        until { d[1].isSelect && !d[0].isSelect }
        tap(rv, 0)
        // A second tap on row 0 plays both items again, so played holds four entries.
        until { played == d + d }
    }

    @Test
    fun ranks() {
        val a = soundTab()
        val b = find<ToolMusicRankFragment>(a).mDatabind
        val rvs = listOf(b.rvMusic1, b.rvMusic2, b.rvMusic3, b.rvMusic4)
        until { rvs.all { it.adapter!!.itemCount == 3 } }
        assertEquals(listOf("s1", "s30", "s7", "s20"), rvs.map { data(it)[0].id })
        tap(b.rvMusic2, 1)
        // Each rank click starts a detail screen; args() launches it and reads its TYPE and TITLE
        // arguments.
        fun args() = find<ToolMusicRankDetailFragment>(started(a)).requireArguments().run { get("TYPE") to get("TITLE") }
        assertEquals("r2" to "飙升榜", args())
        b.frameFourth.performClick()
        assertEquals("r4" to "人气榜", args())
    }

    @Test
    fun rankDetail() {
        val (m, rv) = list("101", 12)
        val a = screen(ToolMusicRankDetailFragment.newInstance("r1", "最热榜"), m)
        val b = find<ToolMusicRankDetailFragment>(a).mDatabind
        until { data(b.rvMusic).size == 5 }
        b.ivShowDialog.performClick()
        assertTrue(texts(a.window.decorView).any { it.startsWith("综合用户") })
        tap(b.rvMusic, 2)
        // Tapping row 2 of five plays rows 2 to 4 in order.
        until { played == data(b.rvMusic).drop(2) }
        tap(rv, 0)
        until { MusicManager.isMusicPlaying }
        b.rvMusic.scrollToPosition(4)
        tap(b.rvMusic, 4)
        // Playing from the main list and then tapping detail row 4 must move the selection to that
        // row.
        until { data(b.rvMusic)[4].isSelect }
        b.titleBar.titleBar.getChildAt(1).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun soundMenu() {
        val (a, rv) = list("101", 12)
        val s = data(rv)[1]
        tap(rv, 1, R.id.ivMore)
        click(a, R.id.llSetSound)
        click(a, R.id.tvCancel)
        tap(rv, 1, R.id.ivMore)
        click(a, R.id.llSetRing)
        // The ring option starts a screen whose Url extra is the item's ringUl.
        assertEquals(s.ringUl, shadowOf(a).nextStartedActivity.getStringExtra("Url"))
        // The first pass stores the favourite (is_store "1") and the second cancels it ("0"); each
        // pass idles 1300 ms before reopening the menu.
        for ((store, text) in listOf("1" to "收藏成功", "0" to "取消收藏成功")) {
            idle(1300)
            tap(rv, 1, R.id.ivMore)
            click(a, R.id.llSetFavorite)
            toast(text)
            assertEquals(store, s.is_store)
        }
    }

    @Test
    fun chargeSound() {
        val (a, rv) = list("101", 12)
        val s = data(rv)[3]
        tap(rv, 3, R.id.ivSetSound)
        click(a, R.id.connectTv)
        click(a, R.id.disconnectTv)
        click(a, R.id.tvConfirm)
        // The connect and disconnect keys get the sound's audio URL, and the full key stays unset.
        assertEquals(listOf(s.audiourl, s.audiourl, null), listOf("CONNECT", "DISCONNECT", "FULL").map { SoundPrefs.getString("BATTERY_CHARGING_${it}_VOICE") })
        until { server.chargeSettings[s.id] == 17 }
        val lv = find<ToolBatteryVoiceSettingDetailFragment>(screen(ToolBatteryVoiceSettingDetailFragment.newInstance(2))).mDatabind.rvBatteryVoice
        // The battery-voice detail opened with 2 must list this sound as the only one in use.
        until { data(lv).filter { it.isUse }.map { it.id } == listOf(s.id) }
    }

    @Test
    fun nowPlaying() {
        val (_, rv) = list("103", 2)
        val d = data(rv)
        tap(rv, 0)
        toast("已经是最后一首了")
        val p = screen(ToolMusicPlayFragment())
        val b = find<ToolMusicPlayFragment>(p).mDatabind
        // Playback ended on the second item, so the screen shows its title, its singer and the
        // label 00:01.
        until { texts(b.root).containsAll(listOf(d[1].title, d[1].singer, "00:01")) }
        b.ivPlayPause.performClick()
        // Pressing play/pause plays again, giving a third entry in played.
        until { played.size == 3 }
        // Sends ACTION_DOWN and ACTION_UP (0 and 1) at the seek bar's centre; the position must
        // then land between 300 and 700.
        for (action in 0..1) b.seekBar.run { dispatchTouchEvent(MotionEvent.obtain(0, 0, action, width / 2f, height / 2f, 0)) }
        assertTrue(MusicManager.position in 300..700)
        press(b.tvPrevious)
        // Previous plays the first item, so the last two played entries equal the list.
        until { played.takeLast(2) == d }
        // Clears the latest toast, so the last-track text must appear again after Next.
        ShadowToast.reset()
        press(b.tvNext)
        toast("已经是最后一首了")
        press(b.tvRingtone)
        assertEquals(d[1].ringUl, shadowOf(p).nextStartedActivity.getStringExtra("Url"))
        press(b.tvSetCharge)
        click(p, R.id.tvCancel)
        press(b.tvClose)
        assertTrue(p.isFinishing)
    }
}
