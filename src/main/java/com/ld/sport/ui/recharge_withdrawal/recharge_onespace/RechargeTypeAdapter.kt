/*
 * Binds each joint-deposit option to a row showing its label and its icon, loaded from picImg with
 * Glide. The one entry held in selest is marked with a red-bordered background and a visible check
 * mark.
 */
package com.ld.sport.ui.recharge_withdrawal.recharge_onespace

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.Beans

class RechargeTypeAdapter :
    BaseQuickAdapter<Beans.jointDepositBean, BaseViewHolder>(R.layout.item_recharge_type) {

    var selest: Beans.jointDepositBean? = null
    override fun convert(holder: BaseViewHolder, item: Beans.jointDepositBean) {
        holder.setText(R.id.tv_limit, item.label)
        // The match uses equals(), so with selest null every row gets the plain grey background
        // and a hidden check mark.
        if (selest == item) {
            holder.setBackgroundResource(R.id.rl_type,R.drawable.bg_cb222f_5_stork)
            holder.setGone(R.id.iv_select_type,false)
        } else {
            holder.setBackgroundResource(R.id.rl_type,R.drawable.bg_f5f5f5_5_stork)
            holder.setGone(R.id.iv_select_type,true)
        }
        Glide.with(context)
            .load(item.picImg)
            .into(holder.getView<ImageView>(R.id.iv_recharge_type))
    }

}
