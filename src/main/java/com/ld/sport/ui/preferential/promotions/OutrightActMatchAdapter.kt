/*
 * Lists outright promotion matches as striped rows, each showing the match name and match time.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.OutrightPromotionBean

class OutrightActMatchAdapter : BaseQuickAdapter<OutrightPromotionBean.MatchListDTO, BaseViewHolder>(R.layout.item_promotions_outright_match) {
    override fun convert(holder: BaseViewHolder, matchItem: OutrightPromotionBean.MatchListDTO) {
        // Rows 0, 2 and 4 get color_f7f7f7_1f1f1f and rows 1 and 3 get color_ffffff_2c2c2c. Both
        // branches set the colour because holders are reused.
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
        holder.setText(R.id.tv_1, matchItem.matchName)
        holder.setText(R.id.tv_2, matchItem.matchTime)
    }
}
