/*
 * Binds month card sign-in entries into striped table rows. Each row shows the entry's time, sign
 * amount and game name, and its flow multiple followed by the localized "times" word.
 */
package com.ld.sport.ui.preferential.promotions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.MonthWeekBean
import com.ld.sport.ui.language.LanguageManager

class MonthVipAdapter : BaseQuickAdapter<MonthWeekBean.MonthCardDTO.SignListDTO, BaseViewHolder>(R.layout.item_month_card_vip) {

    override fun convert(holder: BaseViewHolder, signItem: MonthWeekBean.MonthCardDTO.SignListDTO) {
        // layoutPosition also counts any header view added to the adapter, so adding one swaps
        // which rows get which shade.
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
        holder.setText(R.id.tv_level, signItem.time)
        holder.setText(R.id.tv_rescue_proportion, signItem.signAmount)
        holder.setText(R.id.tv_top_rescue_amount, signItem.gameName)
        // For example, a flowMultiple of 5 shows as "5" followed by the universal_times string.
        holder.setText(
            R.id.tv_flowMultiple,
            "${signItem.flowMultiple}${LanguageManager.getString(R.string.universal_times)}"
        )
    }
}
