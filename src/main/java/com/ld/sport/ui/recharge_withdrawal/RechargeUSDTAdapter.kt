/*
 * Lists USDT deposit options with their name, description and a coin icon.
 */
package com.ld.sport.ui.recharge_withdrawal

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.Beans
import java.util.Locale

class RechargeUSDTAdapter : BaseQuickAdapter<Beans.UsdtDepositBean, BaseViewHolder>(R.layout.item_recharge) {

    override fun convert(holder: BaseViewHolder, item: Beans.UsdtDepositBean) {
        holder.setText(R.id.tv_name, item.usdtName)
        holder.setText(R.id.tv_describe, item.describe)
        // The icon URL comes from Constants.coinIcon keyed by the upper-cased name, so "usdt"
        // looks up "USDT". A name with no entry yields null from the lookup, and the placeholder
        // drawable is set for the load.
        val imgurl = Constants.coinIcon[item.usdtName.uppercase(Locale.getDefault())]
        Glide.with(context).load(imgurl).placeholder(R.drawable.ledong_icon).into(holder.getView<ImageView>(R.id.icon))
    }

}
