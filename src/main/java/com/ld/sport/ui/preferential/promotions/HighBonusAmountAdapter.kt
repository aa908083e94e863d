/*
 * Shows one deposit amount per row in item_high_bonus_amount, taking the text straight from each
 * HighBonusBean with no formatting.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.HighBonusBean

class HighBonusAmountAdapter :
    BaseQuickAdapter<HighBonusBean, BaseViewHolder>(R.layout.item_high_bonus_amount) {
    override fun convert(
        helper: BaseViewHolder,
        item: HighBonusBean,
    ) {
        helper.setText(R.id.tvHighAmount, item.depositAmount)

    }


}
