/*
 * Shows the user model's about entries as a list, one item_user row per entry, each filled in by
 * the quick adapter's convert.
 */
package com.garrilix.ddsd.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.ddsd.R

class ToolUserAdapter : BaseQuickAdapter<ToolWalkUserModel.Result.About, BaseViewHolder>(R.layout.item_user) {

    override fun convert(holder: BaseViewHolder, item: ToolWalkUserModel.Result.About) {
        // Only the entry's text is bound, so every other field of the entry is ignored by this
        // row.
        holder.setText(R.id.tvText, item.text)
    }
}
