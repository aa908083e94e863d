/*
 * Shows time-interval labels in a list. The label equal to select gets white text on the betting
 * background, and every other label gets grey text with no background. "30S" is selected by
 * default.
 */
package com.ld.sport.ui.blockchain_game

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R

class BlockchainTimeSelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_blockchain_time_select, null) {
     /**
      * Changing select does not redraw any rows; the adapter must be notified before the highlight
      * moves.
      */
     var select="30S"
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_min, item)
        if (item == select){
            holder.setTextColor(R.id.tv_min,context.resources.getColor(R.color.white))
            holder.setBackgroundResource(R.id.tv_min,R.drawable.betting_10_bg)
        }else{
            holder.setTextColor(R.id.tv_min,context.resources.getColor(R.color.color_333333_919191))
            holder.setBackgroundResource(R.id.tv_min,0)
        }
    }


}
