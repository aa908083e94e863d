/*
 * Binds coin rows for a picker with two selection modes. In "all" mode a row is highlighted when
 * its layout position equals index. Otherwise it is highlighted by name, against mCurrency or,
 * when that is empty, Constants.seleceCoin. The owning view flips isAll and index and must call
 * notifyDataSetChanged afterwards.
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
import com.ld.sport.ui.utils.removeZero

import java.util.Locale

/**
 * 选择币种
 */
class RightSelectCoinAdapter :
    BaseQuickAdapter<CoinBean, BaseViewHolder>(R.layout.item_right_select_coin) {
    /**
     * Position of the selected row in all mode. -1 matches no position, so nothing is highlighted.
     */
    var index: Int = -1
    var isAll: Boolean = true
    /**
     * When non-empty, this overrides Constants.seleceCoin's name for the highlight.
     */
    var mCurrency = ""
    /**
     * Passed as setGone's flag, so true hides the balance.
     */
    var isShowBlance = true
    override fun convert(holder: BaseViewHolder, item: CoinBean) {

        Glide.with(context).load(Constants.coinIcon[item.name.uppercase(Locale.getDefault())])
            .placeholder(R.drawable.ledong_icon).into(holder.getView<ImageView>(R.id.im_coin))
        holder.setText(R.id.tv_coin_name, "(" + item.name + ")")
        //非全部模式按币种名称匹配选中项,否则按位置匹配
        val select = if (!isAll && Constants.seleceCoin != null) {
            // Example: with mCurrency "USDT" and seleceCoin "BTC", only the USDT row is selected.
            val name = if (mCurrency.isNullOrEmpty()) Constants.seleceCoin.name else {
                mCurrency
            }
            name == item.name
        } else {
            index == holder.layoutPosition
        }

        //格式化余额
        if (item.balance.isNullOrEmpty()) {
            holder.setText(R.id.tv_coin_balance, "")
        } else {
            val format = Constants.getShowDecimalFormat(item.toFixed)
            holder.setText(
                R.id.tv_coin_balance,
                format.format(item.balance!!.toDouble()).removeZero()
            )
        }
        if (select) {
            holder.setTextColor(R.id.tv_show_name, context.resources.getColor(R.color.color_333333_ffffff))
            holder.setBackgroundResource(R.id.ll_se, R.drawable.bg_cb222f_2_stork)
            holder.setTextColor(
                R.id.tv_coin_balance, context.resources.getColor(R.color.color_333333_ffffff)
            )
        } else {
            holder.setTextColor(R.id.tv_show_name, context.resources.getColor(R.color.color_999999))
            // The unselected row gets a plain colour, which replaces the selected drawable on a
            // recycled view.
            holder.setBackgroundColor(R.id.ll_se, context.resources.getColor(R.color.color_ffffff_121212))
            holder.setTextColor(R.id.tv_coin_balance, context.resources.getColor(R.color.color_999999))
        }
        holder.setGone(R.id.tv_coin_balance, isShowBlance)
        holder.setText(
            R.id.tv_show_name,
            if (!TextUtils.isEmpty(item.showName)) item.showName else ""
        )
    }
}
