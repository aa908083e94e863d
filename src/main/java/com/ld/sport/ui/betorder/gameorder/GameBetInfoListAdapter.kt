/*
 * Binds one bet-order record into a list row. Tapping the copy area copies the order number, and a
 * currency icon is loaded into the image view. The row also shows the order number, bet time, bet
 * and valid-bet amounts, win/loss and a status label. Amounts share one decimal format from
 * Constants before removeZero trims them. Empty string fields fall back to empty text or "0".
 */
package com.ld.sport.ui.betorder.gameorder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constant
import com.ld.sport.config.Constants
import com.ld.sport.http.bean.TicketOrderBean
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.utils.CopyUtils
import com.ld.sport.ui.utils.DateFormatUtils
import com.ld.sport.ui.utils.removeZero

import java.util.Locale

class GameBetInfoListAdapter(layoutResId: Int) :
    BaseQuickAdapter<TicketOrderBean, BaseViewHolder>(layoutResId) {
    /**
     * Each branch below assigns its view, so a recycled row never keeps text or colour from the
     * record it showed before.
     */
    override fun convert(baseViewHolder: BaseViewHolder, ticketOrderBean: TicketOrderBean) {
        val tvOrderNumber = baseViewHolder.getView<TextView>(R.id.tv_order_number)
        val tvBetTime = baseViewHolder.getView<TextView>(R.id.tv_bet_time)
        val tvBetAmount = baseViewHolder.getView<TextView>(R.id.tv_bet_amount)
        val tvEffectiveBet = baseViewHolder.getView<TextView>(R.id.tv_effective_bet)
        val tvWinOrLost = baseViewHolder.getView<TextView>(R.id.tv_win_or_lost)
        val tvOrderStatus = baseViewHolder.getView<TextView>(R.id.tv_order_status)
        val ivIcon = baseViewHolder.getView<ImageView>(R.id.iv_icon)
        baseViewHolder.getView<View>(R.id.ll_copy).setOnClickListener {
            // A null order number copies an empty string instead of skipping the copy.
            CopyUtils.copyData(context, ticketOrderBean.orderNo ?: "")
        }
        // The currency code is uppercased with the default locale before the coinIcon lookup. The
        // app icon is the placeholder shown while the image loads.
        Glide.with(context).load(Constants.coinIcon[ticketOrderBean.currencyType.uppercase(Locale.getDefault())])
            .placeholder(R.drawable.ledong_icon).into(ivIcon)
        val deimalFormat = Constants.getShowDecimalFormat(Constants.toFixed)
        if (!TextUtils.isEmpty(ticketOrderBean.orderNo)){
            tvOrderNumber.text = ticketOrderBean.orderNo
        }else{
            tvOrderNumber.text = ""
        }
        if (!TextUtils.isEmpty(ticketOrderBean.betTime)){
            tvBetTime.text = DateFormatUtils.getTimeZoneTime(ticketOrderBean.betTime, Constant.TimeZone)
        }else{
            tvBetTime.text = ""
        }
        if (!TextUtils.isEmpty(ticketOrderBean.betAmount)){
            // betAmount arrives as a string, so it is parsed to a double before formatting.
            tvBetAmount.text = deimalFormat.format(ticketOrderBean.betAmount.toDouble()).removeZero()
        }else{
            tvBetAmount.text = "0"
        }
        if (!TextUtils.isEmpty(ticketOrderBean.validBetAmount)){
            tvEffectiveBet.text = deimalFormat.format(ticketOrderBean.validBetAmount.toDouble()).removeZero()
        }else{
            tvEffectiveBet.text = "0"
        }
        // Zero counts with losses here, so a break-even 0 is shown red just like a negative
        // result. Only positive amounts get the theme colour resource.
        if (ticketOrderBean.realAmount <= 0f) {
            tvWinOrLost.setTextColor(Color.parseColor("#ff0000"))
        } else {
            tvWinOrLost.setTextColor(context.resources.getColor(R.color.color_333333_ffffff))
        }
        // realAmount is already numeric, since it is compared with 0f above, so it is formatted
        // without parsing.
        tvWinOrLost.text = deimalFormat.format(ticketOrderBean.realAmount).removeZero()
        // Status is a string code. Any value other than "1" to "4", null included, clears the
        // label.
        when (ticketOrderBean.status) {
            "1" -> {
                tvOrderStatus.text = LanguageManager.getString(R.string.game_unsettlement)
            }
            "2" -> {
                tvOrderStatus.text = LanguageManager.getString(R.string.settled)
            }
            "3" -> {
                tvOrderStatus.text = LanguageManager.getString(R.string.game_cancelled)
            }
            "4" -> {
                tvOrderStatus.text = LanguageManager.getString(R.string.rejected)
            }
            else -> {
                tvOrderStatus.text = ""
            }
        }
    }

}
