/*
 * Shows PoiItem rows with data binding. Each row view is bound once when its holder is created,
 * which stores the binding in the view's tag; convert looks it up from the view, sets the item and
 * applies it at once.
 */
package com.garrilix.ddsd.ui.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.ddsd.R
import com.garrilix.ddsd.databinding.ItemChargeMapViewBinding
import unnamed.PoiItem

class ToolMapAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_charge_map_view) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        ItemChargeMapViewBinding.bind(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        // If the view carries no binding, the safe call skips the row. Executing at once stops a
        // recycled row from showing its previous item until the next frame.
        DataBindingUtil.getBinding<ItemChargeMapViewBinding>(holder.itemView)?.apply {
            this.item = item
            executePendingBindings()
        }
    }
}
