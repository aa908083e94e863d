package com.ld.sport.ui.me.security_center;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the wallet list: a coin card (type 444444) with its coin and masked address, or the
 * trailing add-wallet row (type 333333).
 */
public class VirtualCoinInfoBean implements MultiItemEntity {
    private String coinName;
    private String cardNumber;
    private int type;

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
