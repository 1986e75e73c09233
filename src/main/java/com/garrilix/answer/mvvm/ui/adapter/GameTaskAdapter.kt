/*
 * Fills each task row from a TaskItemBean; BaseQuickAdapter calls convert once for every row it
 * binds.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean

/** Task rows: title, reward and a button by status (0 to do, 1 to claim, 2 claimed). */
class GameTaskAdapter : BaseQuickAdapter<TaskItemBean, BaseViewHolder>(R.layout.item_game_task) {
    override fun convert(holder: BaseViewHolder, item: TaskItemBean) {
        // The reward goes through the answer_money format with the red string, e.g. "0.5".
        holder.setText(R.id.titleTv, item.title)
            .setText(R.id.redTv, context.getString(R.string.answer_money, item.red))
            .setText(R.id.stv_btn, when (item.status) { 0 -> R.string.answer_task_go; 1 -> R.string.answer_task_take; else -> R.string.answer_task_taken })
        // Any status besides 0 and 1 shows the claimed label, and only status 2 disables the
        // button.
        holder.getView<android.view.View>(R.id.stv_btn).isEnabled = item.status != 2
    }
}
