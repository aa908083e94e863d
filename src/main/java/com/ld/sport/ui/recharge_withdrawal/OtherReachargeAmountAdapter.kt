/*
 * Renders preset deposit amounts as chips, each formatted with an optional DecimalFormat plus a
 * currency suffix. A corner badge shows the rate of the channel in selectConnenctRechage, but only
 * on amounts inside that channel's deposit range. The bean's own isChecked and isClickable flags
 * then pick the chip's background and text colours. Callers must therefore set the format, the
 * channel and the flags before notifying the adapter.
 */
package com.ld.sport.ui.recharge_withdrawal

import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constant
import com.ld.sport.http.bean.AmountBean
import com.ld.sport.http.bean.ConnenctRechageBean
import com.ld.sport.ui.utils.removeZero
import java.text.DecimalFormat

class OtherReachargeAmountAdapter :
    BaseQuickAdapter<AmountBean, BaseViewHolder>(R.layout.item_bank_reacharge) {
    /**
     * While null, amounts are shown as their raw strings.
     */
    var showDecimalFormat: DecimalFormat? = null
    var select = 0
    var selectConnenctRechage: ConnenctRechageBean.ConnenctRechageBeanListBean? = null

    override fun convert(holder: BaseViewHolder, item: AmountBean) {
        // The suffix is appended after formatting: under VND with no format set, an amount of
        // "100" displays as "100K".
        val ex = if (Constant.CURRENCY_TYPE == "VND") "K" else ""

        showDecimalFormat?.let {
            holder.setText(
                R.id.tv_channel_name,
                it.format(item.amount.toDouble()).removeZero()
                    .plus(ex)
            )
        } ?: kotlin.run {
            holder.setText(R.id.tv_channel_name, item.amount.plus(ex))
        }
        // With no channel, or a channel whose rate is null or empty, the badge is hidden outright.
        selectConnenctRechage?.let {
            if (!it.rate.isNullOrEmpty()) {
                val drawConditionConnenctRechageMin = it.depositAmountMin.toDouble()
                val drawConditionConnenctRechageMax = it.depositAmountMax.toDouble()
                val dmount = item.amount.toDouble()
                // Both bounds are inclusive. With min 50, max 500 and rate "3", amounts 50, 100
                // and 500 show "3%", while 20 and 600 hide the badge.
                if (drawConditionConnenctRechageMin <= dmount && dmount <= drawConditionConnenctRechageMax) {
                    holder.setGone(R.id.iv_select_right, false)
                    holder.setGone(R.id.tv_select_right, false)
                    holder.setText(R.id.tv_select_right, it.rate.plus("%"))
                } else {
                    holder.setGone(R.id.iv_select_right, true)
                    holder.setGone(R.id.tv_select_right, true)
                }

            } else {
                holder.setGone(R.id.iv_select_right, true)
                holder.setGone(R.id.tv_select_right, true)
            }
        } ?: kotlin.run {
            holder.setGone(R.id.iv_select_right, true)
            holder.setGone(R.id.tv_select_right, true)
        }
        // A checked chip gets the highlighted border whatever its isClickable value. The badge
        // image and text colour are set here even when the badge was hidden above.
        if (item.isChecked) {
            holder.setImageResource(R.id.iv_select_right,R.drawable.icon_reacharge_right_top)
            holder.setBackgroundResource(R.id.tv_channel_name, R.drawable.bg_cb222f_5_stork)
            holder.setTextColor(R.id.tv_channel_name, context.resources.getColor(R.color.color_333333_ffffff))
            holder.setTextColor(R.id.tv_select_right,context.resources.getColor(R.color.white))
        } else {
            holder.setImageResource(R.id.iv_select_right,R.drawable.icon_reacharge_right_top_un)
            holder.setTextColor(
                R.id.tv_select_right,
                context.resources.getColor(R.color.color_99999_ffffff)
            )

            // Only unchecked chips consult isClickable: clickable ones keep a light border and
            // dark text, the others get a grey fill with white text.
            if (item.isClickable) {
                holder.setBackgroundResource(R.id.tv_channel_name, R.drawable.bg_f5f5f5_5_stork)
                holder.setTextColor(
                    R.id.tv_channel_name,
                    context.resources.getColor(R.color.color_333333_ffffff)
                )
            } else {
                holder.setBackgroundResource(R.id.tv_channel_name, R.drawable.bg_cccccc_5)
                holder.setTextColor(
                    R.id.tv_channel_name,
                    ResourcesCompat.getColor(context.resources, R.color.white, null)
                )
            }
        }

    }
}
