/*
 * Lists deposit thresholds beside their bonus amounts in a striped two-column table, using the
 * same HighBonusBean rows as the amount-only adapter.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.HighBonusBean

class HighBonusPromotionsAdapter :
    BaseQuickAdapter<HighBonusBean, BaseViewHolder>(R.layout.item_high_bonus) {
    override fun convert(
        helper: BaseViewHolder,
        item: HighBonusBean,
    ) {
        // Even positions use color_f7f7f7_1f1f1f and odd ones use color_ffffff_2c2c2c. Both are
        // set so that recycled rows are recoloured.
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
        helper.setText(R.id.tv_low, item.depositAmount)

        helper.setText(R.id.tvContent, item.amount)

    }


}
