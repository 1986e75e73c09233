/*
 * Tests UserWalletFragment hosted by BaseReplaceFragmentActivity with the local server's wallet
 * data, which one test edits before the screen loads. wallet builds a starter activity, has it
 * start the host and builds the host from the captured intent.
 */
package com.garrilix.answer

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class UserWalletFragmentTest {
    private val server = startServer()

    @After
    fun stop() = server.stop()

    private fun wallet() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().let {
        BaseReplaceFragmentActivity.start(UserWalletFragment(), it)
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(it).nextStartedActivity).setup().get()
    }

    @Test
    fun listsRulesRefusesAboveBalanceAndWithdrawsACoveredRule() {
        val host = wallet()
        val rules = host.findViewById<RecyclerView>(R.id.rvWithdraw)
        val money = host.findViewById<TextView>(R.id.tvMoney)
        waitFor { rules.adapter?.itemCount == 2 }
        assertEquals("0.50", money.text.toString())
        assertEquals("新人提现", host.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(listOf("0.30元", "1.00元"), (0..1).map { rules.row(it).findViewById<TextView>(R.id.moneyTv).text.toString() })

        // The server's wallet has balance 0.50 and rules 0.30 and 1.00; the 1.00 rule exceeds the
        // balance, so tapping it only toasts.
        rules.row(1).findViewById<View>(R.id.stv_status_btn).performClick()
        assertEquals("账户余额不足\n无法提现", ShadowToast.getTextOfLatestToast())

        // The 0.30 rule is covered, so tapping it withdraws: the balance becomes 0.50 − 0.30 =
        // 0.20, a result view with accountTv appears and the rule reads as withdrawn.
        rules.row(0).findViewById<View>(R.id.stv_status_btn).performClick()
        waitFor { host.findViewById<View>(R.id.accountTv) != null && money.text.toString() == "0.20" }
        // The result's moneyTv and titleTv are looked up under accountTv's parent, because the
        // rule rows use the same ids.
        val result = host.findViewById<View>(R.id.accountTv).parent as View
        assertEquals("0.30元", result.findViewById<TextView>(R.id.moneyTv).text.toString())
        assertEquals("提现申请成功", result.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals("已提现", rules.row(0).findViewById<TextView>(R.id.stv_status_btn).text.toString())
    }

    @Test
    fun withNeitherAccountBoundASmallWithdrawalBindsAlipayAndGoesThere() {
        (StandInServer::class.java.getDeclaredField("wallet").apply { isAccessible = true }.get(server) as JsonObject).run {
            addProperty("bind_wx", false)
            this["level_withdraw"].asJsonObject["rule_list"].asJsonArray[0].asJsonObject.addProperty("money", "0.20")
        }
        val host = wallet()
        val rules = host.findViewById<RecyclerView>(R.id.rvWithdraw)
        waitFor { rules.adapter?.itemCount == 2 }
        rules.row(0).findViewById<View>(R.id.stv_status_btn).performClick()
        waitFor { host.findViewById<View>(R.id.accountTv) != null }
        // The result names the Alipay account text.
        assertEquals(host.getString(R.string.answer_to_alipay), host.findViewById<TextView>(R.id.accountTv).text.toString())
    }
}
