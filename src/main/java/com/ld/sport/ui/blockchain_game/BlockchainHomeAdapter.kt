package com.ld.sport.ui.blockchain_game

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.blockchain.BtcIncreaseBean

/**
 * The blockchain games of BlockchainListPupupwindow, one name per row; the popup handles the
 * clicks.
 */
class BlockchainHomeAdapter :
    BaseQuickAdapter<BtcIncreaseBean, BaseViewHolder>(R.layout.blockchain_home_adapter_item) {

    override fun convert(holder: BaseViewHolder, item: BtcIncreaseBean) {
        holder.setText(R.id.tv_name, item.name)
    }
}
