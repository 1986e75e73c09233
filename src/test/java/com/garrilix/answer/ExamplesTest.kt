/*
 * Renders each screen to an image file with data from the local server. open builds a fresh
 * activity per dialog, shows the popup and waits until ready says its content has arrived before
 * calling shot; screen hands a fragment to BaseReplaceFragmentActivity.start and builds the
 * activity from the intent the starter fired. Native graphics mode makes the drawing produce real
 * pixels.
 */
package com.garrilix.answer

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.AnswerBackDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerCashPacketDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.App
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.common.network.Api
import com.garrilix.ddsd.player.music.MusicManager
import com.garrilix.ddsd.ui.dialog.MusicSettingSelectDialog
import com.garrilix.ddsd.ui.fragment.ToolMusicPlayFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.dialogk.KNewSignInTaskDialog
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Opens each dialog, the wallet and the now-playing screen as the larger app would, saving a PNG of each to target/screens/. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExamplesTest {
    private val server = startServer()

    private class RingDialog(context: Context, sound: Data_2) : MusicSettingSelectDialog(context, sound, {})

    @After
    fun stop() = server.stop()

    private fun shot(name: String, activity: Activity) {
        // Lets pending layout and timers run before measuring.
        idle()
        val root = activity.window.decorView
        // Measures and lays out the whole decor view at exactly 1080 by 1920, so it fills a bitmap
        // of that size whatever the test display is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun open(name: String, popup: (Activity) -> BasePopupView, ready: (BasePopupView) -> Boolean = { true }) {
        // Each dialog gets its own activity, so no popup from an earlier shot is still on screen.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shown = XPopup.Builder(activity).asCustom(popup(activity)).show()
        // ready defaults to true, for dialogs that need no server data.
        waitFor { ready(shown) }
        shot(name, activity)
    }

    /** Starts a fragment in BaseReplaceFragmentActivity as the larger app would, and opens that activity. */
    private fun screen(fragment: androidx.fragment.app.Fragment): Activity {
        val starter = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(fragment, starter)
        // start only fires the intent, which Robolectric records instead of launching, so the host
        // activity is built from that intent for its key to reach onCreate.
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(starter).nextStartedActivity).setup().get()
    }

    @Test
    fun openEach() {
        open("game_task", { GameTaskDialog(it, AnswerHomeViewModel(), {}, {}, {}, {}) }) {
            it.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0
        }
        // Draws AnswerBackDialog for p 2 and for p 5, which hides the submit button.
        for (p in listOf(2, 5)) open("answer_back_p$p", {
            AnswerBackDialog(it, AnswerBackBean.Outres().apply { this.p = p; tip_obj.title_msg = "距离提现还剩05:00分"; tip_obj.title_msg_sub = "再答几题就能提现" }) {}
        })
        open("answer_cash_packet", {
            AnswerCashPacketDialog(it, RedPackageBean().apply { gold = 100; balance = "0.50"; red_msg = "再答3题可提现" }) {}
        })
        open("limited_activity", { LimitedActivityDialog(it, object : LimitedActivityDialog.LimitedActivityListener {
            override fun onCloseClick() {}
            override fun onConfirmClick() {}
            override fun onPlayClick() {}
        }) }) { it.findViewById<android.widget.ViewFlipper>(R.id.flipper).childCount > 0 }
        // The sign-in week is fetched here because the dialog takes it as an argument; !! fails
        // the test on an empty reply.
        val week = runBlocking { Api.service.signInDays().result!! }
        open("sign_in_task", { KNewSignInTaskDialog(it, week, {}, {}) })
        open("tx_success", { KNewTxSuccessDialog(it, WithdrawResult().apply { money = "0.30"; isShowCalendarRemind = true }) {} })
        open("music_setting_select", { RingDialog(it, Data_2()) })

        val wallet = screen(UserWalletFragment())
        waitFor { wallet.findViewById<RecyclerView>(R.id.rvWithdraw).adapter?.itemCount == 2 }
        shot("user_wallet", wallet)

        // Plays the first sound from the server's list on loop, so the now-playing screen has a
        // title; the wait compares it with that sound's title.
        val sound = runBlocking { Api.service.sounds("101", 1, 12).result!!.data!!.data!![0] }
        MusicManager.playSound(App.mApp, sound)
        MusicManager.setLoop()
        val play = screen(ToolMusicPlayFragment())
        waitFor { play.findViewById<android.widget.TextView>(com.garrilix.ddsd.R.id.tvTitle)?.text == sound.title }
        shot("music_play", play)
        // Pauses playback once the screen is saved.
        MusicManager.pause()
    }
}
