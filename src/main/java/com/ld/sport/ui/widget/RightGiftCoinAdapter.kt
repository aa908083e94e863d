/*
 * Renders gift coin rows with the same layout and the same binding as the charge coin list: icon,
 * bracketed name, formatted balance, show name. It highlights the row whose name equals the global
 * Constants.seleceCoin. Selection state lives only in that shared field, so a list refresh is
 * needed after it changes.
 */
package com.ld.sport.ui.widget

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.bean.CoinBean
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.utils.removeZero

import java.util.Locale

class RightGiftCoinAdapter :
    BaseQuickAdapter<CoinBean, BaseViewHolder>(R.layout.item_right_charge_cash_coin) {
    override fun convert(holder: BaseViewHolder, item: CoinBean) {
        // Matching the "all" row by its translated label only works while the item name equals the
        // current language's string. That row gets a fixed icon instead of a coinIcon lookup.
        if (item.name == LanguageManager.getString(R.string.web_all)) {
            Glide.with(context).load(R.drawable.icon_coin_all).into(holder.getView<ImageView>(R.id.im_coin))
        } else {
            Glide.with(context).load(Constants.coinIcon[item.name.uppercase(Locale.getDefault())])
                .placeholder(R.drawable.ledong_icon).into(holder.getView<ImageView>(R.id.im_coin))
        }
        holder.setText(R.id.tv_coin_name, "(" + item.name + ")")
        if (item.balance.isNullOrEmpty()) {
            holder.setText(R.id.tv_coin_balance, "")
        } else {
            val format = Constants.getShowDecimalFormat(item.toFixed)
            holder.setText(
                R.id.tv_coin_balance,
                format.format(item.balance!!.toDouble()).removeZero()
            )

        }

        // Both branches set colour and background, so recycled rows never keep a stale highlight.
        if (Constants.seleceCoin != null && Constants.seleceCoin.name == item.name) {
            holder.setTextColor(
                R.id.tv_coin_balance, context.resources.getColor(R.color.color_333333_ffffff)
            )
            holder.setBackgroundResource(R.id.ll_se, R.drawable.bg_cb222f_2_stork)
        } else {
            holder.setTextColor(R.id.tv_coin_balance, context.resources.getColor(R.color.color_999999))
            holder.setBackgroundResource(R.id.ll_se, R.drawable.bg_121212_2_stork)
        }
        // A null or empty showName becomes "", clearing any text left from a reused view.
        holder.setText(
            R.id.tv_show_name,
            if (!TextUtils.isEmpty(item.showName)) item.showName else ""
        )
    }
}
