/*
 * Binds outright promotion levels as striped rows. Each row shows a win threshold with its bonus
 * and a loss threshold with its bonus.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.OutrightPromotionBean

class OutrightActPromotionsAdapter : BaseQuickAdapter<OutrightPromotionBean.ListDTO, BaseViewHolder>(R.layout.item_promotions_outright) {
    override fun convert(holder: BaseViewHolder, levelItem: OutrightPromotionBean.ListDTO) {
        if (holder.layoutPosition % 2 == 0) {
            holder.setBackgroundColor(
                R.id.llItem,
                context.resources.getColor(R.color.color_f7f7f7_1f1f1f)
            )
        } else {
            holder.setBackgroundColor(
                R.id.llItem,
                context.resources.getColor(R.color.color_ffffff_2c2c2c)
            )
        }
        // The amounts are shown as lower bounds with a "≥" sign, so a winAmount of 1000 shows as
        // "≥1000". The add values at tv_2 and tv_4 are shown as they come.
        holder.setText(R.id.tv_1,"\u2265" + levelItem.winAmount)
        holder.setText(R.id.tv_2, levelItem.winAdd)
        holder.setText(R.id.tv_3, "\u2265" + levelItem.loseAmount)
        holder.setText(R.id.tv_4, levelItem.loseAdd)
    }
}
