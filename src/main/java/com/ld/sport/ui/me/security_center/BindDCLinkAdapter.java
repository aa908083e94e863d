package com.ld.sport.ui.me.security_center;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.sport.R;
import com.ld.sport.http.bean.UnBindBankCardBean;

/**
 * The company's digital-currency accounts to pick from in ChooseProtocolDialog: the chain protocol
 * and the address of each.
 */
public class BindDCLinkAdapter extends BaseQuickAdapter<UnBindBankCardBean, BaseViewHolder> {

    public BindDCLinkAdapter() {
        super(R.layout.bind_dc_link_adapter_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, UnBindBankCardBean item) {
        holder.setText(R.id.tv_protocol, item.getProtocol());
        holder.setText(R.id.tv_address, item.getAddress());
    }
}
