/*
 * Registers a row layout per item type and fills the coin cards. The add-wallet row is shown as
 * inflated.
 */
package com.ld.sport.ui.me.security_center;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.sport.R;

/**
 * The wallets of VirtualCoinsManageActivity: a card per coin (444444) and one trailing "add
 * wallet" row (333333).
 */
public class VirtualCoinsItemAdapter extends BaseMultiItemQuickAdapter<VirtualCoinInfoBean, BaseViewHolder> {

    public VirtualCoinsItemAdapter() {
        super();
        // These numbers must equal the values passed to VirtualCoinInfoBean.setType, because
        // getItemType returns them.
        addItemType(444444, R.layout.virtual_coins_item_adapter_card);
        addItemType(333333, R.layout.virtual_coins_item_adapter_add);
    }

    @Override
    protected void convert(BaseViewHolder holder, VirtualCoinInfoBean item) {
        // Only cards carry text; the 333333 row has nothing to bind.
        if (item.getItemType() == 444444) {
            holder.setText(R.id.tv_coin_name, item.getCoinName());
            holder.setText(R.id.tv_card_number, item.getCardNumber());
        }
    }
}
