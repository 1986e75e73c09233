/*
 * Shows the user model's tap entries as item_user_more rows, each with its text and an icon taken
 * from the entry's icon value.
 */
package com.garrilix.ddsd.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.ddsd.R
import unnamed.ImageLoader

class ToolUserMoreAdapter : BaseQuickAdapter<ToolWalkUserModel.Result.Tap, BaseViewHolder>(R.layout.item_user_more) {

    override fun convert(holder: BaseViewHolder, item: ToolWalkUserModel.Result.Tap) {
        holder.setText(R.id.tvText, item.text)
        // The icon value goes to ImageLoader together with the adapter's context and the row's
        // ivIcon view.
        ImageLoader.load(context, item.icon, holder.getView(R.id.ivIcon))
    }
}
