/*
 * Binds one bet detail row: order number, time, game, account, VIP name looked up by level, and
 * three amounts formatted with the shared decimal pattern, keeping their trailing zeros since
 * nothing trims them here. The payout's text color follows its sign.
 */
package com.example.m6_app.ui.businessCooperation.newbusiness_cooperation

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.HttpBody

class MemberBetDetailsAdapter : BaseQuickAdapter<HttpBody.GameReportDetailsBean, BaseViewHolder>
(R.layout.item_member_bet_details) {
    override fun convert(holder: BaseViewHolder, item: HttpBody.GameReportDetailsBean) {
        val df = Constants.getShowDecimalFormat(Constants.toFixed)
        holder.setText(R.id.tv_normal_bet_time, item.fundsn)
        holder.setText(R.id.tv_bet_time, item.time)
        holder.setText(R.id.tv_game_service, item.game)
        holder.setText(R.id.tv_account, item.account)
        // A level missing from Constants.vipName shows as an empty label rather than null.
        holder.setText(R.id.tv_level, Constants.vipName.get(item.vip_level)?:"")
        holder.setText(R.id.tv_payout, df.format(item.payout.toDouble()))
        holder.setText(R.id.tv_beat_money, df.format(item.beat_money.toDouble()))
        holder.setText(R.id.tv_valid_betamt, df.format(item.valid_betamt.toDouble()))
        // Every branch sets a color because rows are recycled; a positive payout gets one fixed
        // color, a negative one another, and zero (e.g. 0.00) the resource color.
        if (item.payout.toFloat() > 0) {
            holder.setTextColor(R.id.tv_payout, Color.parseColor("#08BA98"))
        } else if (item.payout.toFloat() < 0) {
            holder.setTextColor(R.id.tv_payout, Color.parseColor("#EE3D57"))
        } else {
            holder.setTextColor(R.id.tv_payout, context.resources.getColor(R.color.color_222222))
        }
    }
}
