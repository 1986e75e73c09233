/*
 * A centre popup that reports a finished withdrawal. onCreate fills its texts once the layout
 * exists. The submit button closes the popup and then runs onAction; the close icon only
 * dismisses.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.lxj.xpopup.core.CenterPopupView

/** A withdrawal's result: amount, where it goes (1 WeChat, 2 Alipay), the server's texts; the button goes on answering. */
@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    activity: Activity,
    private val amount: String,
    private val title: String,
    private val content: String,
    private val withdrawType: Int,
    private val onAction: () -> Unit
) : CenterPopupView(activity) {
    override fun getImplLayoutId() = R.layout.dialog_withdraw_account

    override fun onCreate() {
        // The amount arrives as a string and is only formatted, e.g. "0.3" through answer_money.
        findViewById<TextView>(R.id.moneyTv).text = context.getString(R.string.answer_money, amount)
        findViewById<TextView>(R.id.titleTv).text = title
        findViewById<TextView>(R.id.desTv).text = content
        // Any type other than 2, including unknown values, reads as WeChat.
        findViewById<TextView>(R.id.accountTv).setText(if (withdrawType == 2) R.string.answer_to_alipay else R.string.answer_to_wechat)
        findViewById<View>(R.id.submitTv).setOnClickListener {
            // Dismissing first means the popup is already closing when the caller's next step
            // opens its own screen or dialog.
            dismiss()
            onAction()
        }
        findViewById<View>(R.id.closeIv).setOnClickListener { dismiss() }
    }
}
