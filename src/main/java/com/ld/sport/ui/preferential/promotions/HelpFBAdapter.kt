/*
 * Renders a table of matches on striped rows, reusing the level-table view ids for the match time,
 * match name and pairing.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.HelpActBean

class HelpFBAdapter :
    BaseQuickAdapter<HelpActBean.MatchListDTO, BaseViewHolder>(R.layout.item_help_fb) {
    override fun convert(
        helper: BaseViewHolder,
        item: HelpActBean.MatchListDTO,
    ) {
        // Row parity selects the stripe: even positions get color_f7f7f7_1f1f1f and odd ones get
        // color_ffffff_2c2c2c.
        if ( helper.layoutPosition%2==0  ) {
            helper.setBackgroundColor(
                R.id.llContainer,
                context.resources.getColor(R.color.color_f7f7f7_1f1f1f)
            )
        }else{
            helper.setBackgroundColor(
                R.id.llContainer,
                context.resources.getColor(R.color.color_ffffff_2c2c2c)
            )

        }
        helper.setText(R.id.tv_level, item.matchTime)

        helper.setText(R.id.tv_rescue_proportion, item.matchName)

        // A masterName of A and a guestName of B show as A VS B.
        helper.setText(R.id.tv_top_rescue_amount, "${item.masterName} VS ${item.guestName}")

    }
}
