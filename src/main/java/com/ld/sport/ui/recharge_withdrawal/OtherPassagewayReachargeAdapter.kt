/*
 * Binds deposit channel beans into a single-choice list showing each showName and highlights the
 * bean held in selest. Rows reflect a new selest only after the caller notifies the adapter.
 */
package com.ld.sport.ui.recharge_withdrawal

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.ThreeDepositBean

class OtherPassagewayReachargeAdapter :
    BaseQuickAdapter<ThreeDepositBean, BaseViewHolder>(R.layout.item_bank_reacharge) {
    var selest: ThreeDepositBean? = null
    override fun convert(holder: BaseViewHolder, item: ThreeDepositBean) {
        holder.setText(R.id.tv_channel_name, item.showName)
        // Every row other than the selected one gets the plain white background and a hidden tick.
        if (selest == item) {
            holder.setBackgroundResource(R.id.tv_channel_name, R.drawable.bg_cb222f_5_stork)
            holder.setGone(R.id.iv_select, false)
        } else {
            holder.setBackgroundResource(R.id.tv_channel_name, R.drawable.ffffff_5_bg)
            holder.setGone(R.id.iv_select, true)

        }
    }
}
