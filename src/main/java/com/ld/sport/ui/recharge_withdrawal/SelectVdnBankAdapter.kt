/*
 * Lists bank beans by name for selection. Every row hides the wallet icon view of the row layout.
 */
package com.ld.sport.ui.recharge_withdrawal

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.Beans

class SelectVdnBankAdapter :
    BaseQuickAdapter<Beans.VndBankBean, BaseViewHolder>(R.layout.item_select_bank) {


    override fun convert(holder: BaseViewHolder, item: Beans.VndBankBean) {
        holder.setText(R.id.tv_bank_name, item.name)
        holder.setGone(R.id.iv_vdn_wallet_icon,true)
    }

}
