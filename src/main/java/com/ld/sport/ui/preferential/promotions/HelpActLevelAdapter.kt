/*
 * Renders a table of VIP level ranges, each with its rescue percentage and top rescue amount, on
 * alternating row backgrounds.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.HelpActBean

class HelpActLevelAdapter :
    BaseQuickAdapter<HelpActBean.VipListDTO, BaseViewHolder>(R.layout.item_help_act_level) {
    override fun convert(
        helper: BaseViewHolder,
        item: HelpActBean.VipListDTO,
    ) {
        // Even layout positions use color_f7f7f7_1f1f1f and odd ones use color_ffffff_2c2c2c. Each
        // branch sets the colour so that recycled rows never keep a stale stripe.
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
        // A vipMin of 1 and a vipMax of 5 show as 1-5.
        helper.setText(R.id.tv_level,"${item.vipMin}-${item.vipMax}")

        // A rate of 10 shows as 10%.
        helper.setText(R.id.tv_rescue_proportion, "${item.rate}%")

        helper.setText(R.id.tv_top_rescue_amount, item.amount)

    }
}
