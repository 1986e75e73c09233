/*
 * Shows a song list whose rows carry a play-state icon, a selection marker, an in-use label and a
 * cover image. The more and set-sound icons report taps through the adapter's child click
 * listener.
 */
package com.garrilix.ddsd.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.ddsd.R
import unnamed.ImageLoader

class ToolNewMusicAdapter : BaseQuickAdapter<Data_2, BaseViewHolder>(R.layout.item_new_music) {

    init {
        // Registering these ids sends taps on the two icons to the child click listener instead of
        // the row click.
        addChildClickViewIds(R.id.ivMore, R.id.ivSetSound)
    }

    override fun convert(holder: BaseViewHolder, item: Data_2) {
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvSinger, item.singer)
            .setImageResource(R.id.ivPlayState, if (item.isPlay) R.mipmap.icon_music_play_pause else R.mipmap.icon_music_play_play)
            .setVisible(R.id.viewSelected, item.isSelect)
            .setGone(R.id.tvInUse, !item.isUse)
        ImageLoader.load(context, item.imgurl, holder.getView(R.id.ivCover))
    }
}
