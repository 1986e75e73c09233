/*
 * Opens the answer-module dialogs in a plain AppCompatActivity, with the server that startServer
 * runs for each test, and checks their texts, tap handling and dismissal. Server replies arrive
 * asynchronously, so the tests poll with waitFor, and idle moves the looper clock for countdowns
 * and tap throttling. The activity is built with tap history cleared.
 */
package com.garrilix.answer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.AnswerBackDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerCashPacketDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AnswerDialogsTest {
    private val server = startServer()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { forgetTaps() }

    @After
    fun stop() = server.stop()

    /**
     * Idles 100 ms after showing so the popup's views are attached before the test looks them up.
     */
    private fun show(popup: BasePopupView) = XPopup.Builder(activity).asCustom(popup).show().also { idle(100) }

    /**
     * Reads the text of view id from every adapter row in order; row fails for any position
     * without a bound view holder.
     */
    private fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun gameTasksByTabClaimToastsAndLastClaimDismissesWithTrue() {
        val taken = mutableListOf<Boolean>()
        // Opening fetches tab 1 twice (onCreate and onShow); a reply that lands after the switch would be filed under tab 2.
        var replies = 0
        val vm = AnswerHomeViewModel().apply { taskListResult.observeForever { replies++ } }
        val popup = show(GameTaskDialog(activity, vm, {}, {}, { taken += it }, {}))
        val list = popup.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { replies == 2 && list.adapter!!.itemCount == 4 }
        assertEquals(listOf("答对5题", "闯过第3关", "观看视频", "连续签到"), list.texts(R.id.titleTv))
        // Switching tabs reloads the list; the wait is for the single row of the second tab.
        popup.withText("闯关任务").performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("提现一次"), list.texts(R.id.titleTv))
        popup.withText("每日任务").performClick()
        idle()
        // Back on the first tab, the labels say rows 0 and 1 can be claimed, row 2 is not done and
        // row 3 is already claimed.
        assertEquals(listOf("领取", "领取", "去完成", "已领取"), list.texts(R.id.stv_btn))

        // Claiming toasts the reward, relabels the row and passes false to the callback while
        // another claimable row remains; the popup stays attached to the decor view.
        list.row(0).findViewById<View>(R.id.stv_btn).performClick()
        waitFor { taken.size == 1 }
        assertEquals("恭喜您领了0.05元", ShadowToast.getTextOfLatestToast())
        assertEquals("已领取", list.texts(R.id.stv_btn)[0])
        assertEquals(activity.window.decorView, popup.parent)
        idle()
        list.row(1).findViewById<View>(R.id.stv_btn).performClick()
        waitFor { taken.size == 2 }
        // Claiming the last claimable row passes true and dismisses the popup, which clears its
        // parent.
        assertEquals(listOf(false, true), taken)
        assertEquals("恭喜您领了0.08元", ShadowToast.getTextOfLatestToast())
        assertNull(popup.parent)
    }

    /**
     * Shows an AnswerBackDialog for p and title, taps view tap, checks the popup is gone and
     * returns what the dialog handed its callback, or null.
     */
    private fun back(p: Int, title: String, tap: Int): String? {
        var handed: String? = null
        val bean = AnswerBackBean.Outres().apply { this.p = p; tip_obj.title_msg = title }
        val popup = show(AnswerBackDialog(activity, bean) { handed = it })
        popup.findViewById<View>(tap).performClick()
        assertNull(popup.parent)
        return handed
    }

    @Test
    fun answerBackHandsItsChoicePerP() {
        // Submit hands a different choice for each p from 2 to 4; p 5 uses its notify and cancel
        // views instead.
        assertEquals(listOf("qcj", "ksp", "qqd"), (2..4).map { back(it, "再答1题", R.id.submitBtnIv) })
        assertEquals("finish", back(2, "再答1题", R.id.cancelBtnIv))
        assertEquals("txw", back(5, "剩余05:30分", R.id.openNotifyIv))
        assertEquals("finish", back(5, "剩余05:30分", R.id.cancelBtnTv))
    }

    @Test
    fun answerBackWithP5CountsTheTitleDown() {
        val popup = show(AnswerBackDialog(activity, AnswerBackBean.Outres().apply { p = 5; tip_obj.title_msg = "剩余05:30分" }) {})
        val title = popup.findViewById<TextView>(R.id.titleTv)
        // Parses the title's mm:ss into seconds, e.g. 05:30 is 5 × 60 + 30 = 330.
        fun left() = Regex("剩余(\\d\\d):(\\d\\d)分").matchEntire(title.text)!!.groupValues.let { it[1].toInt() * 60 + it[2].toInt() }
        val before = left()
        assertEquals(true, before in 328..330)
        idle(2000)
        // Two seconds of looper time take exactly two seconds off the countdown, and p 5 hides the
        // submit button.
        assertEquals(before - 2, left())
        assertEquals(View.GONE, popup.findViewById<View>(R.id.submitBtnIv).visibility)
    }

    @Test
    fun cashPacketShowsBalanceAndMessageAndBothButtonsRunTheCallback() {
        var calls = 0
        val bean = RedPackageBean().apply { gold = 100; balance = "1.5"; red_msg = "再答3题可提现" }
        // Each button gets a fresh dialog, since a tap dismisses the one shown; both taps run the
        // callback, giving two calls.
        for (button in listOf(R.id.submitTv, R.id.closeIv)) {
            val popup = show(AnswerCashPacketDialog(activity, bean) { calls++ })
            assertEquals("账户余额：1.5元", popup.findViewById<TextView>(R.id.userRedTv).text.toString())
            assertEquals("再答3题可提现", popup.findViewById<TextView>(R.id.levelTxTv).text.toString())
            assertEquals("恭喜获得 100 金币", popup.findViewById<TextView>(R.id.moneyTv).text.toString())
            popup.findViewById<View>(button).performClick()
            assertNull(popup.parent)
        }
        assertEquals(2, calls)
    }

    @Test
    fun limitedActivityFillsTheFlipperAndItsButtonsReachTheListener() {
        val heard = mutableListOf<String>()
        val listener = object : LimitedActivityDialog.LimitedActivityListener {
            override fun onCloseClick() { heard += "rules" }
            override fun onConfirmClick() { heard += "confirm" }
            override fun onPlayClick() { heard += "play" }
        }
        var popup = show(LimitedActivityDialog(activity, listener))
        val flipper = popup.findViewById<ViewFlipper>(R.id.flipper)
        // The flipper's three entries come from a server reply; idle lets it settle before the
        // first child's text is read.
        waitFor { flipper.childCount == 3 }
        idle()
        assertEquals("用户1**8 刚刚提现了0.30元", (flipper.getChildAt(0) as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })
        // The rules text reports onCloseClick; tapping the image reports onPlayClick and
        // dismisses.
        popup.withText("活动规则").performClick()
        idle()
        popup.findViewById<ImageView>(R.id.image).performClick()
        assertNull(popup.parent)

        popup = show(LimitedActivityDialog(activity, listener))
        val close = popup.findViewById<View>(R.id.delayImage)
        // The close image is hidden when the dialog opens and visible after three seconds; tapping
        // it reports onConfirmClick and dismisses.
        assertEquals(View.GONE, close.visibility)
        idle(3000)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertNull(popup.parent)
        assertEquals(listOf("rules", "play", "confirm"), heard)
    }
}
