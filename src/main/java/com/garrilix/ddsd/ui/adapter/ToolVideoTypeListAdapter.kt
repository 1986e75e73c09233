/*
 * Shows the videos of one category as item_video_type_list cells, each with its title and a cover
 * image from the video's imgurl.
 */
package com.garrilix.ddsd.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.callshow.VideoTypeListBean.Result.Data.Data_2
import com.garrilix.ddsd.R
import unnamed.ImageLoader

class ToolVideoTypeListAdapter : BaseQuickAdapter<Data_2, BaseViewHolder>(R.layout.item_video_type_list) {

    override fun convert(holder: BaseViewHolder, item: Data_2) {
        holder.setText(R.id.tvTitle, item.title)
        // ToolVideoTypeListFragment lays these cells out in a two-column staggered grid and reads
        // this adapter's data list when a cell is tapped.
        ImageLoader.load(context, item.imgurl, holder.getView(R.id.ivCover))
    }
}
