/*
 * Lists day-sign rows with striped backgrounds. The two values of the last row are drawn in
 * Constants.overallColor, and every other row uses the theme text color.
 */
package com.ld.sport.ui.preferential.promotions

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.bean.DaySignBean

class DaySignAdapter(
) :
    BaseQuickAdapter<DaySignBean, BaseViewHolder>(R.layout.item_day_sign) {
    override fun convert(holder: BaseViewHolder, item: DaySignBean) {
        // The stripe comes from even versus odd layout position. Both branches set a color so that
        // recycled holders are reset.
        if (holder.layoutPosition % 2 == 0) {
            holder.setBackgroundColor(R.id.ll_item, context.resources.getColor(R.color.color_f7f7f7_1f1f1f))
        }else{
            holder.setBackgroundColor(R.id.ll_item, context.resources.getColor(
                R.color.color_ffffff_2c2c2c))
        }
        holder.setText(R.id.tv_time, item.time)
        holder.setText(R.id.tv_first, item.first)
        holder.setText(R.id.tv_second, item.second)
        // The highlight comes from the item's index in data, not from the holder. With three
        // items, only index 2 is colored. The else branch resets the color because a recycled
        // holder may still carry the accent from the last row.
        if (getItemPosition(item)  == data.size - 1 ){
            holder.setTextColor(R.id.tv_first, Color.parseColor(Constants.overallColor))
            holder.setTextColor(R.id.tv_second, Color.parseColor(Constants.overallColor))
        }else{
            holder.setTextColor(R.id.tv_first, context.resources.getColor(R.color.color_333333_ffffff))
            holder.setTextColor(R.id.tv_second, context.resources.getColor(R.color.color_333333_ffffff))
        }
    }
}
