/*
 * Binds daily sign-in entries to two row layouts in one multi-type list. The init block maps item
 * type 1 to item_day_sign_one_six and type 2 to item_day_sign_seven. The base adapter picks a
 * layout from each DaySignBean's item type, then convert fills the time, amount and colour views
 * that both layouts share.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.DaySignBean

class DaySignTopAdapter : BaseMultiItemQuickAdapter<DaySignBean, BaseViewHolder>(null) {
    var nowDay = 0
    var amountOther = ""
    override fun convert(helper: BaseViewHolder, item: DaySignBean) {

        helper.setText(R.id.tvTime, item.time)
        // A null amount shows as +0, and an amount of 20 shows as +20.
        val amount = item.amount ?: "0"
        helper.setText(R.id.tvAmount, "+$amount")
        if (item.status == "1") {
            helper.setBackgroundColor(
                R.id.llContainer,
                context.resources.getColor(R.color.color_f5f5f5_2c2c2c)
            )
            helper.setTextColor(
                R.id.tvTime,
                context.resources.getColor(R.color.color_333333_ffffff)
            )
            helper.setTextColor(
                R.id.tvAmount,
                context.resources.getColor(R.color.color_919191)
            )
        } else {
            helper.setBackgroundColor(
                R.id.llContainer,
                context.resources.getColor(R.color.color_f5f5f5_2c2c2c)
            )
            helper.setTextColor(
                R.id.tvTime,
                context.resources.getColor(R.color.color_333333_ffffff)
            )
            helper.setTextColor(
                R.id.tvAmount,
                context.resources.getColor(R.color.color_919191)
            )
        }
    }

    /**
     * Every item type in the data must be registered here, or the base adapter has no layout to
     * inflate for it.
     */
    init {
        addItemType(1, R.layout.item_day_sign_one_six)
        addItemType(2, R.layout.item_day_sign_seven)
    }
}
