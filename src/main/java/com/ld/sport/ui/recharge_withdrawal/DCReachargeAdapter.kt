/*
 * Binds deposit channel beans into a single-choice list. Each row is labelled, and the bean held
 * in selest gets a highlighted border and a visible tick.
 */
package com.ld.sport.ui.recharge_withdrawal

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.ThreeDepositBean

class DCReachargeAdapter : BaseQuickAdapter<ThreeDepositBean, BaseViewHolder>(R.layout.item_bank_reacharge) {
    var selest: ThreeDepositBean? = null
    override fun convert(holder: BaseViewHolder, item: ThreeDepositBean) {
        // Falls back to bankName when showName is null or empty.
        if (!item.showName.isNullOrEmpty()) {
            holder.setText(R.id.tv_channel_name,item.showName)
        } else{
            holder.setText(R.id.tv_channel_name, item.bankName)
        }
        // Matching uses the bean's equality. Assigning selest does not redraw rows, so the caller
        // must notify the adapter afterwards.
        if (selest ==  item){
            holder.setBackgroundResource(R.id.tv_channel_name,R.drawable.bg_cb222f_5_stork)
            holder.setGone(R.id.iv_select, false)
        }else{
            holder.setBackgroundResource(R.id.tv_channel_name, R.drawable.ffffff_5_bg)
            holder.setGone(R.id.iv_select, true)

        }
    }
}
