/*
 * Shows a centered reward popup with the balance, red_msg and gold amount from a RedPackageBean,
 * and for non-VIP users an ad in its bottom container. The submit text and the close icon both run
 * callback and then dismiss.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.App
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.BottomADParam

@SuppressLint("ViewConstructor")
class AnswerCashPacketDialog(
    @NonNull activity: Activity,
    val dataBean: RedPackageBean,
    private val callback: Function0<Unit>,
) : BaseCenterPopup(activity), View.OnClickListener {
    override fun getImplLayoutId(): Int = R.layout.dialog_answer_pass_red

    /**
     * Any other clicked id only dismisses; the two wired views both call callback before
     * dismissing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitTv -> {
                callback.invoke()
            }
            R.id.closeIv -> {
                callback.invoke()
            }
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        showAd()
        findViewById<ImageView?>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<TextView?>(R.id.submitTv)?.setOnClickListener(this)
        findViewById<TextView?>(R.id.userRedTv)?.text = "账户余额：" + dataBean.balance + "元"
        findViewById<TextView?>(R.id.levelTxTv)?.text = dataBean.red_msg
        // gold is formatted into the string resource and then parsed as HTML, so markup in that
        // resource is rendered.
        findViewById<TextView?>(R.id.moneyTv)?.text =
            Html.fromHtml(
                context.getString(R.string.answer_lottery_money, dataBean.gold.toString()),
                Html.FROM_HTML_MODE_COMPACT
            )
    }

    /**
     * Skips the ad for VIP users and when the layout has no ad container; otherwise it passes the
     * container and the ad parameters to loadBottomAd.
     */
    private fun showAd() {
        if (App.instance.isVip()) {
            return
        }
        val adContainerFly = findViewById<FrameLayout?>(R.id.adContainerFly) ?: return
        loadBottomAd(adContainerFly, BottomADParam(true, "千元答题闯关红包", ""))
    }
}
