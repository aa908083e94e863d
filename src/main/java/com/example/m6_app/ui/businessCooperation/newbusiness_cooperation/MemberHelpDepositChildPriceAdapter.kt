/*
 * Shows preset amounts as chips and highlights the one whose text equals index with its own color
 * and background, while every other chip gets the plain style.
 */
package com.example.m6_app.ui.businessCooperation.newbusiness_cooperation

import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R

class MemberHelpDepositChildPriceAdapter : BaseQuickAdapter<String, BaseViewHolder>
    (R.layout.item_member_help_deposit_child_price) {

    /**
     * Text of the selected amount; it is a plain field, so the caller must refresh the list after
     * changing it for the highlight to move.
     */
    var index: String = ""

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_amount, item)
        if (index == item){
            holder.setTextColor(R.id.tv_amount, ResourcesCompat.getColor(context.resources, R.color.color_ca222f, null))
            holder.setBackgroundResource(R.id.tv_amount, R.drawable.bg_feb017_5)
        }else{
            holder.setTextColor(R.id.tv_amount, context.resources.getColor(R.color.color_333333_919191))
            holder.setBackgroundResource(R.id.tv_amount, R.drawable.bg_f4f4f4_5_stork)
        }
        }
}
