/*
 * Lists songs by rank, writing a 1-based index with the title and singer into each row.
 */
package com.garrilix.ddsd.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.ddsd.R

class ToolMusicRankAdapter : BaseQuickAdapter<Data_2, BaseViewHolder>(R.layout.item_music_rank) {

    override fun convert(holder: BaseViewHolder, item: Data_2) {
        // layoutPosition counts from 0, so the first row shows 1.
        holder.setText(R.id.tvIndex, (holder.layoutPosition + 1).toString())
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvSinger, item.singer)
    }
}
