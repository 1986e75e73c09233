/*
 * Fills each withdrawal rule row with its amount and a button label chosen by withdraw_status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list

/** Withdrawal rules: amount and a button by status (1 answer on, 2 withdraw, else withdrawn). */
class WithdrawTaskAdapter : BaseQuickAdapter<Rule_list, BaseViewHolder>(R.layout.item_withdraw_task) {
    override fun convert(holder: BaseViewHolder, item: Rule_list) {
        // Status 0 and any unknown value fall to the withdrawn label; this adapter never changes
        // the button's enabled state.
        holder.setText(R.id.moneyTv, context.getString(R.string.answer_money, item.money))
            .setText(R.id.stv_status_btn, when (item.withdraw_status) { 1 -> R.string.answer_go_answer; 2 -> R.string.answer_withdraw; else -> R.string.answer_withdrawn })
    }
}
