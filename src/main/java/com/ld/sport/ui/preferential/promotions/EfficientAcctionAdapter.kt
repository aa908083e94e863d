/*
 * Fills each row of a receive-record list with an activity's name, deposit amount and valid bet
 * amount, and stripes the rows by position.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.ActiveTreasureReceiveRecordBean
import com.ld.sport.ui.utils.removeZero

class EfficientAcctionAdapter :
    BaseQuickAdapter<ActiveTreasureReceiveRecordBean.ActiveTreasureReceiveRecordListBean, BaseViewHolder>(
        R.layout.item_efficient_acction
    ) {
    override fun convert(
        helper: BaseViewHolder,
        item: ActiveTreasureReceiveRecordBean.ActiveTreasureReceiveRecordListBean,
    ) {
        // Even positions get color_ffffff_000000 and odd ones get color_f5f5f5_2c2c2c, so rows 0,
        // 1 and 2 alternate. Both branches set a colour because a recycled holder would otherwise
        // keep the colour of its previous position.
        if ( helper.layoutPosition%2==0  ) {
            helper.setBackgroundColor(
                R.id.llContainer,
                context.resources.getColor(R.color.color_ffffff_000000)
            )
        }else{
            helper.setBackgroundColor(
                R.id.llContainer,
                context.resources.getColor(R.color.color_f5f5f5_2c2c2c)
            )
        }
        //活动名称
        helper.setText(R.id.tvActName, item.name)
        //充值额
        helper.setText(R.id.tvDepositAmount, item.depositAmount.removeZero())
        //有效投注额
        helper.setText(R.id.tv_valid_amount, item.validAmount.removeZero())

    }
}
