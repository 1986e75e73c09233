/*
 * Fills one row per DailyGold day: convert chooses the day label, prefixes the gold with a plus
 * sign, and sets the row's selected and activated states for the layout to style.
 */
package com.garrilix.walk.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.walk.SignInDataHomeBean.DailyGold
import com.garrilix.walk.R

/** Sign-in days: day and gold; today is selected, signed days read "已签", the last day (type 1) is highlighted. */
class SignInTaskNewAdapter : BaseQuickAdapter<DailyGold, BaseViewHolder>(R.layout.item_sign_in_task_new) {
    override fun getDefItemViewType(position: Int) = data[position].itemType

    override fun convert(holder: BaseViewHolder, item: DailyGold) {
        val dayText = when {
            item.is_today -> context.getString(R.string.walk_sign_today)
            // Checked after is_today, so today never reads as signed; with today 4, day 2 shows
            // the signed label and day 5 the numbered one.
            item.day < item.today -> context.getString(R.string.walk_signed)
            else -> context.getString(R.string.walk_sign_day, item.day)
        }
        holder.setText(R.id.dayTv, dayText).setText(R.id.goldTv, "+" + item.gold)
        holder.itemView.isSelected = item.is_today
        holder.itemView.isActivated = holder.itemViewType == 1
    }
}
