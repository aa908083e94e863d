/*
 * Binds deposit method beans into a list, showing each label and description. Glide loads each
 * picture and shows the app icon placeholder until the image arrives.
 */
package com.ld.sport.ui.recharge_withdrawal

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.Beans

class RechargeAdapter : BaseQuickAdapter<Beans.DepositBean, BaseViewHolder>(R.layout.item_recharge) {

    override fun convert(holder: BaseViewHolder, item: Beans.DepositBean) {
        holder.setText(R.id.tv_name, item.label)
        holder.setText(R.id.tv_describe, item.describe)
        Glide.with(context).load(item.picImg).placeholder(R.drawable.ledong_icon).into(holder.getView<ImageView>(R.id.icon))
    }

}
