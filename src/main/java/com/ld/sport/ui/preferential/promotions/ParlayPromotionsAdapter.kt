/*
 * Binds parlay promotion levels as striped rows, each showing a level name beside its rate.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.ParlayPromotionBean

class ParlayPromotionsAdapter : BaseQuickAdapter<ParlayPromotionBean.ListDTO, BaseViewHolder>(R.layout.item_promotions_parlay) {
    override fun convert(holder: BaseViewHolder, levelItem: ParlayPromotionBean.ListDTO) {
        // Parity is read on every bind, so a reused holder moved to another position gets its
        // shade reset.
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
        // The name and rate are shown as received, with no unit or formatting added.
        holder.setText(R.id.tv_level,levelItem.name)
        holder.setText(R.id.tv_rescue_proportion, levelItem.rate)
    }
}
