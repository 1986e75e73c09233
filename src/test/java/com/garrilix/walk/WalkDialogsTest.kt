/*
 * Checks two walk dialogs shown through XPopup on a built activity. The sign-in dialog is fed a
 * week of days fetched from a local server. The withdraw-success dialog has a button that takes
 * two taps. Both tests also check that ReminderSettings ends up enabled.
 */
package com.garrilix.walk

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.idle
import com.garrilix.answer.startServer
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.Api
import com.garrilix.walk.dialogk.KNewSignInTaskDialog
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.garrilix.walk.utils.ReminderSettings
import com.garrilix.walk.widget.SmallTrackSwitch
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalkDialogsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun signInMarksTodayAndTheLastDayAndHandsTodaysEntry() {
        // The server serves only the week fetch and is stopped before the dialog is built.
        val server = startServer()
        // runBlocking waits for the suspend call, and result!! fails the test if the response has
        // no result.
        val week = runBlocking { Api.service.signInDays().result!! }
        server.stop()
        var handed: SignInDataHomeBean.DailyGold? = null
        val popup = XPopup.Builder(activity).asCustom(KNewSignInTaskDialog(activity, week, { handed = it }, {})).show()
        // RecyclerView returns view holders only after it has laid out its rows, so pending work
        // runs first.
        idle(100)
        val reminder = popup.findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)
        reminder.performClick()
        assertTrue(reminder.isChecked && ReminderSettings.isEnabled(activity))
        val days = popup.findViewById<RecyclerView>(R.id.signInRv)
        // All seven positions need bound holders or !! fails, though only the first four labels
        // are compared.
        val rows = (0 until 7).map { days.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("已签", "已签", "今天", "第4天"), rows.take(4).map { it.findViewById<TextView>(R.id.dayTv).text.toString() })
        // Only index 2, the third day and today, is selected, and only index 6, the last day, is
        // activated. The button must then hand over day 3 and close.
        assertEquals(listOf(2), rows.indices.filter { rows[it].isSelected })
        assertEquals(listOf(6), rows.indices.filter { rows[it].isActivated })
        popup.findViewById<android.view.View>(R.id.signInBtn).performClick()
        assertEquals(3, handed?.day)
        assertNull(popup.parent)
    }

    @Test
    fun txSuccessFirstTapTurnsTheReminderOnThenCloses() {
        val codes = mutableListOf<Int>()
        val result = WithdrawResult().apply { payType = 2; money = "0.30"; isShowCalendarRemind = true }
        val popup = XPopup.Builder(activity).asCustom(KNewTxSuccessDialog(activity, result) { codes += it }).show()
        val button = popup.findViewById<TextView>(R.id.submitBtnTv)
        // A money value of 0.30 is shown with a leading plus sign.
        assertEquals("+0.30", popup.findViewById<TextView>(R.id.moneyTv).text.toString())
        assertEquals("提醒我明日签到", button.text.toString())
        // The first tap turns the reminder on and relabels the button without a callback. Only the
        // second tap sends code 0 and dismisses.
        button.performClick()
        assertTrue(ReminderSettings.isEnabled(activity))
        assertEquals("继续赚钱", button.text.toString())
        assertFalse(codes.isNotEmpty())
        button.performClick()
        assertEquals(listOf(0), codes)
        assertNull(popup.parent)
    }
}
