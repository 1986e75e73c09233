package com.garrilix.ddsd

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.common.webview.WebViewActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SoundJobsTest {
    private val server = StandInServer()
    private val url = "http://127.0.0.1:${server.start()}/".also { System.setProperty("app.server.url", it) }
    private val opened = mutableListOf<ActivityController<*>>()
    private var crash: Throwable? = null
    private val played = mutableListOf<Data_2?>()
    private val record = Observer<Boolean> { if (it) played += MusicManager.getCurrentSound() }

    init {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        MusicManager.musicPlayer.isPlayingData.observeForever(record)
    }

    @After
    fun stop() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        MusicManager.musicPlayer.isPlayingData.removeObserver(record)
        server.stop()
        Thread.currentThread().uncaughtExceptionHandler = null
        assertNull(crash)
    }

    private fun idle(ms: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!what() && System.currentTimeMillis() < end) idle().also { Thread.sleep(2) }
        assertTrue("$crash", what())
    }

    private fun <T : Activity> launch(c: Class<T>, i: Intent? = null) = Robolectric.buildActivity(c, i).also { opened += it }.setup().get()

    private fun soundTab() = launch(MainActivity::class.java).also { it.findViewById<ViewGroup>(R.id.bottomBar).getChildAt(1).performClick() }

    private fun started(from: Activity) = launch(BaseReplaceFragmentActivity::class.java, shadowOf(from).nextStartedActivity)

    private fun screen(f: Fragment) = launch(AppCompatActivity::class.java).let { BaseReplaceFragmentActivity.start(f, it); started(it) }

    private fun frags(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { frags(it.childFragmentManager.fragments) }

    private inline fun <reified T> find(a: FragmentActivity) = frags(a.supportFragmentManager.fragments).filterIsInstance<T>()

    private fun list(a: FragmentActivity, type: String): ToolSoundTypeListFragment {
        waitFor { find<ToolSoundTypeListFragment>(a).any { it.arguments?.getString("TYPE") == type } }
        return find<ToolSoundTypeListFragment>(a).first { it.arguments?.getString("TYPE") == type }
    }

    @Suppress("UNCHECKED_CAST")
    private fun data(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<Data_2, *>).data

    private fun tap(rv: RecyclerView, pos: Int, id: Int = 0) {
        waitFor { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.let { if (id == 0) it else it.findViewById(id) }.performClick()
    }

    private fun click(a: Activity, id: Int) = a.window.decorView.findViewById<View>(id).performClick()

    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun categoriesListPagesOfEachCategory() {
        val a = soundTab()
        val hot = list(a, "101")
        assertEquals(listOf("热门", "清新", "搞怪"), texts(find<ToolSoundTypeFragment>(a)[0].mDatabind.magicIndicator))
        val rv = hot.mDatabind.rvSound
        waitFor { data(rv).size == 12 }
        waitFor { data(rv(list(a, "103"))).size == 2 }
        assertEquals("晨光", data(rv)[0].title)
        assertTrue(texts(rv).containsAll(listOf("晨光", "林夏")))
        val layout = hot.mDatabind.refreshLayout
        for (n in listOf(24, 25)) {
            idle(500)
            layout.autoLoadMore()
            waitFor { data(rv).size == n }
        }
        idle(500)
        assertFalse(layout.autoLoadMore())
        layout.autoRefresh()
        waitFor { data(rv).size == 12 }
    }

    private fun rv(f: ToolSoundTypeListFragment) = f.mDatabind.rvSound

    @Test
    fun ranksOpenTheirDetail() {
        System.setProperty("app.server.url", "http://127.0.0.1:1/")
        val early = screen(ToolMusicRankFragment())
        idle(500)
        find<ToolMusicRankFragment>(early)[0].mDatabind.frameFirst.performClick()
        assertNull(shadowOf(early).nextStartedActivity)
        System.setProperty("app.server.url", url)
        val a = soundTab()
        waitFor { find<ToolMusicRankFragment>(a).isNotEmpty() }
        val b = find<ToolMusicRankFragment>(a)[0].mDatabind
        val rvs = listOf(b.rvMusic1, b.rvMusic2, b.rvMusic3, b.rvMusic4)
        waitFor { rvs.all { it.adapter!!.itemCount == 3 } }
        assertEquals(listOf("s1", "s30", "s7", "s20"), rvs.map { data(it)[0].id })
        tap(b.rvMusic2, 1)
        val args = find<ToolMusicRankDetailFragment>(started(a))[0].requireArguments()
        assertEquals("r2" to "飙升榜", args.getString("TYPE") to args.getString("TITLE"))
        b.frameFourth.performClick()
        assertEquals("r4", find<ToolMusicRankDetailFragment>(started(a))[0].requireArguments().getString("TYPE"))
    }

    @Test
    fun soundMenuOpensSettingRingAndTogglesFavourite() {
        val a = soundTab()
        val rv = rv(list(a, "101"))
        waitFor { data(rv).size == 12 }
        val s = data(rv)[1]
        tap(rv, 1, R.id.ivSetSound)
        assertNotNull(a.window.decorView.findViewById(R.id.connectTv))
        click(a, R.id.tvCancel)
        tap(rv, 1, R.id.ivMore)
        click(a, R.id.llSetSound)
        assertNotNull(a.window.decorView.findViewById(R.id.connectTv))
        click(a, R.id.tvCancel)
        tap(rv, 1, R.id.ivMore)
        click(a, R.id.llSetRing)
        val web = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name to s.ringUl, web.component?.className to web.getStringExtra("Url"))
        for ((store, text) in listOf("1" to "收藏成功", "0" to "取消收藏成功")) {
            idle(1300)
            tap(rv, 1, R.id.ivMore)
            click(a, R.id.llSetFavorite)
            toast(text)
            assertEquals(store, s.is_store)
        }
    }

    @Test
    fun chargeSoundStoresUrlsSendsMaskAndMarksInUse() {
        val a = soundTab()
        val rv = rv(list(a, "101"))
        waitFor { data(rv).size == 12 }
        val s = data(rv)[3]
        tap(rv, 3, R.id.ivSetSound)
        click(a, R.id.connectTv)
        click(a, R.id.disconnectTv)
        click(a, R.id.tvConfirm)
        assertEquals(listOf(s.audiourl, s.audiourl, null), listOf("CONNECT", "DISCONNECT", "FULL").map { SoundPrefs.get("BATTERY_CHARGING_${it}_VOICE") })
        waitFor { server.chargeSettings[s.id] == 17 }
        for (type in 1..3) {
            val v = screen(ToolBatteryVoiceSettingDetailFragment.newInstance(type))
            val lv = find<ToolBatteryVoiceSettingDetailFragment>(v)[0].mDatabind.rvBatteryVoice
            waitFor { data(lv).size == 25 }
            assertEquals(if (type < 3) listOf(s.id) else listOf(), data(lv).filter { it.isUse }.map { it.id })
        }
    }

}
