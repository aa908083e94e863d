package com.ld.sport.http.bean.blockchain;

/**
 * A live bet of the current blockchain game period. betType "1" bull, "2" bear, "3" flat. Also the
 * EventBus event of a new live bet.
 */
public class CurrentTransactionBean {
    private String nickName;
    private String betAmount = "0";
    private String betType;

    public String getNickName() {
        return nickName;
    }

    public String getBetAmount() {
        return betAmount;
    }

    public String getBetType() {
        return betType;
    }
}
