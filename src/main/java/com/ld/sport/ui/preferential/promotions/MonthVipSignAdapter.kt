/*
 * Binds month VIP sign-in days as fixed-width cells, seven to a screen width. Each cell shows the
 * day's amount and time, and isSign picks its look.
 */
package com.ld.sport.ui.preferential.promotions

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.bean.MonthWeekBean
import com.shuyu.gsyvideoplayer.utils.CommonUtil

class MonthVipSignAdapter :
    BaseQuickAdapter<MonthWeekBean.MonthCardDTO.SignListDTO, BaseViewHolder>(R.layout.item_month_vip) {

    override fun convert(holder: BaseViewHolder, signItem: MonthWeekBean.MonthCardDTO.SignListDTO) {
        // seven items per row across the screen width minus 40dp of padding
        val itemWidth =
            (context.resources.displayMetrics.widthPixels - CommonUtil.dip2px(context, 40f)) / 7
        // The width is forced on every bind. For example, a 1080 px screen at density 3 makes 40dp
        // = 120 px, so (1080 - 120) / 7 = 137 px with integer division, and the few leftover
        // pixels stay unused.
        holder.itemView.layoutParams.width = itemWidth
        // For example, a signAmount of "10" shows as "+10".
        holder.setText(R.id.tv_sign_amount, "+${signItem.signAmount}")
        holder.setText(R.id.time, signItem.time)
        // The isSign codes are "1" (day shown on a tinted background), "2" (signed icon) and "3"
        // (error icon). Any other value swaps icon and day visibility and clears the tint and grey.
        when (signItem.isSign) {
            "1" -> {
                // Every branch sets both visibilities, the background and the amount colour
                // because holders are reused, and a skipped property would keep the last item's
                // look. This branch and the else branch leave iv1's image unchanged, since iv1 is
                // hidden in both.
                holder.setGone(R.id.iv1, true)
                holder.setGone(R.id.day, false)
                // overallColor must be in #RRGGBB form, so the 30 becomes an alpha byte. For
                // example, "#1A73E8" becomes "#301A73E8", about 19% opacity (0x30 = 48 of 255).
                val color = Constants.overallColor.replace("#","#30")
                holder.setBackgroundColor(R.id.llItem, Color.parseColor(color))
                holder.setTextColor(R.id.tv_sign_amount, context.resources.getColor(R.color.color_333333_ffffff))
            }

            "2" -> {
                holder.setImageResource(R.id.iv1, R.drawable.icon_monthvip_sign)
                holder.setBackgroundColor(R.id.llItem, context.resources.getColor(R.color.color_f5f5f5))
                holder.setGone(R.id.iv1, false)
                holder.setGone(R.id.day, true)
                holder.setTextColor(R.id.tv_sign_amount, context.resources.getColor(R.color.color_999999))
            }

            "3" -> {
                holder.setImageResource(R.id.iv1, R.drawable.icon_sign_error)
                holder.setBackgroundColor(R.id.llItem, context.resources.getColor(R.color.color_f5f5f5))
                holder.setTextColor(R.id.tv_sign_amount, context.resources.getColor(R.color.color_999999))
                holder.setGone(R.id.iv1, false)
                holder.setGone(R.id.day, true)
            }

            else -> {
                holder.setGone(R.id.iv1, true)
                holder.setGone(R.id.day, false)
                holder.setBackgroundColor(R.id.llItem, Color.TRANSPARENT)
                holder.setTextColor(R.id.tv_sign_amount, context.resources.getColor(R.color.color_333333_ffffff))
            }
        }
    }

}
