/*
 * A centered popup that confirms a finished withdrawal and shows the amount with a leading plus
 * sign. A payment-type icon, fixed texts and, for non-VIP users, a bottom ad are shown too.
 * initViews loads checked from the stored reminder setting, so any value given through setChecked
 * before initViews runs is replaced. When the reminder is off and the result asks for it, the
 * first submit tap only turns the reminder on and relabels the button. A later submit tap, or the
 * close icon, reports 0 to callback and dismisses.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.App
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.walk.R
import com.garrilix.walk.utils.ReminderSettings

@SuppressLint("ViewConstructor")
class KNewTxSuccessDialog(
    private val activity: Activity,
    private val dataBean: WithdrawResult,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {


    /**
     * Records whether the reminder is on, and chooses both the submit button's label and what a
     * tap on it does.
     */
    private var checked = false

    private fun showBottomAd() {
        // VIP users get no ad request, and the container keeps its layout contents.
        if (App.instance.isVip()) {
            return
        }
        findViewById<FrameLayout>(R.id.adContainerFly)?.apply {
            loadBottomAd(
                this,
                BottomADParam(
                    true,
                    "提现成功弹窗",
                    ""
                )
            )
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_tx_success_new_k

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun initViews() {
        super.initViews()
        showBottomAd()
        checked = ReminderSettings.isEnabled(activity)
        findViewById<ImageView>(R.id.topIv)?.apply {
            // payType 2 selects one icon. Any other value selects the other.
            if (dataBean.payType == 2) {
                setImageResource(R.mipmap.tx_icon_zfb_blue)
            } else {
                setImageResource(R.mipmap.dialog_icon_wechat_top)
            }
        }
        findViewById<TextView>(R.id.titleTv)?.apply {
            text = "提现已到账"
        }
        findViewById<TextView>(R.id.desTv)?.apply {
            text = "详情可在提现明细中查看"
        }
        findViewById<TextView>(R.id.moneyTv)?.apply {
            // The amount is shown as given, with a plus prefix: a money value of 5 displays as +5.
            text = "+${dataBean.money}"
        }

        findViewById<TextView>(R.id.submitBtnTv)?.apply {
            text = if (!checked && dataBean.isShowCalendarRemind)
                "提醒我明日签到"
            else
                "继续赚钱"

            setOnClickListener {
                // This uses the same condition as the label. Once checked becomes true, the next
                // tap takes the else branch, so the reminder tap itself never dismisses the popup.
                if (!checked && dataBean.isShowCalendarRemind) {
                    ReminderSettings().setEnabled(39321, activity, true)
                    checked = true
                    text = "继续赚钱"
                } else {
                    callback(0)
                    dismiss()
                }
            }
        }

        findViewById<ImageView>(R.id.close_btn)?.apply {
            setOnClickListener {
                // Closing reports the same 0 as the submit path.
                callback(0)
                dismiss()
            }
        }
    }
}
