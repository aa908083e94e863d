/*
 * Lists bound withdrawal entries using the same bean and row layout as the bank card list, but
 * with a different default icon. The account is shown exactly as given, with no masking for any
 * type.
 */
package com.ld.sport.ui.recharge_withdrawal

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.DrawCondition

class SelectUserBindDCLinkAdapter :
    BaseQuickAdapter<DrawCondition.DrawConditionBankCard, BaseViewHolder>(R.layout.item_select_user_bind_bank) {
    override fun convert(holder: BaseViewHolder, item: DrawCondition.DrawConditionBankCard) {
        Glide.with(context).load(item.logo).placeholder(R.drawable.icon_dc_default)
            .into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_name, item.bankName)
        holder.setText(R.id.tv_account, item.bankAccount)

    }
}
