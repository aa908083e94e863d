package com.ld.sport.http.bean.blockchain;

/**
 * One of the member's blockchain game orders. betType "1" bull, "2" bear, "3" flat; realAmount is
 * empty until settled.
 */
public class BtcMyTransactionBean {
    private String orderNo;
    private String currencyId;
    private String betAmount = "0";
    private String currencyType;
    private String realAmount;
    private String betType;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getBetAmount() {
        return betAmount;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getBetType() {
        return betType;
    }
}
