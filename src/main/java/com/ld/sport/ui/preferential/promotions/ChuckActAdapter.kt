/*
 * Fills one table row from a ChuckActBean entry and stripes rows by position.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.ChuckActBean

class ChuckActAdapter(
) :
    BaseQuickAdapter<ChuckActBean.ListDTO, BaseViewHolder>(R.layout.item_help_act_level) {
    override fun convert(holder: BaseViewHolder, item: ChuckActBean.ListDTO) {
        // Even layout positions get color_f7f7f7_1f1f1f and odd ones get color_ffffff_2c2c2c. Both
        // branches set a color, so recycled holders never keep a stale stripe.
        if (holder.layoutPosition % 2 == 0) {
            holder.setBackgroundColor(R.id.ll_item, context.resources.getColor(R.color.color_f7f7f7_1f1f1f))
        }else{
            holder.setBackgroundColor(R.id.ll_item, context.resources.getColor(
                R.color.color_ffffff_2c2c2c))
        }
        // The three fields are shown as received, with no formatting.
        holder.setText(R.id.tv_level, item.validAmount)
        holder.setText(R.id.tv_rescue_proportion, item.amount)
        holder.setText(R.id.tv_top_rescue_amount, item.flowMultiple)
    }
}
