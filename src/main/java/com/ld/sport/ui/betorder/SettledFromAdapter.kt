/*
 * Fills a list row with one currency's betting totals. It loads the coin icon by the upper-cased
 * currency code, with a placeholder while loading or on a miss. It formats both amounts with the
 * currency's own decimal precision and colours the possible-win amount by its sign.
 */
package com.ld.sport.ui.betorder

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.Beans

class SettledFromAdapter : BaseQuickAdapter<Beans.UnsettledFromBean, BaseViewHolder>(R.layout.item_settled_from) {
    override fun convert(holder: BaseViewHolder, item: Beans.UnsettledFromBean) {
        val coinUrl = Constants.coinIcon[item.currency?.toUpperCase()]
        Glide.with(context).load(coinUrl).placeholder(R.drawable.ledong_icon).into(holder.getView<ImageView>(R.id.iv_header))
        // The coin is matched on the exact currency name, without the upper-casing used for the
        // icon key. If no coin matches, amounts are shown with two decimals.
        val coin = Constants.allCooin.firstOrNull { it.name == item.currency }
        val decimalFormat = if (coin == null) {
            Constants.getShowDecimalFormat(2)
        } else {
            Constants.getShowDecimalFormat(coin.toFixed)
        }
        holder.setText(R.id.tv_coin,item.currency)
        holder.setText(R.id.tv_all_bet_amount,decimalFormat.format(item.allBetAmount))
        holder.setText(R.id.tv_all_maybe_win_amount,decimalFormat.format(item.allMaybeWinAmount))
        holder.setText(R.id.tv_num,item.num.toString())
        // Positive, zero and negative amounts each get their own colour. A NaN fails both the
        // greater-than and the equality tests, so it lands in the last branch.
        if (item.allMaybeWinAmount>0){
            holder.setTextColor(R.id.tv_all_maybe_win_amount, context.resources.getColor(R.color.teal_200))
        }else if (item.allMaybeWinAmount==0.0){
            holder.setTextColor(R.id.tv_all_maybe_win_amount,context.resources.getColor(R.color.color_333333_ffffff))
        }else{
            holder.setTextColor(R.id.tv_all_maybe_win_amount,context.resources.getColor(R.color.color_22bf80))
        }
    }
}
