package com.ld.sport.http.bean.blockchain;

/**
 * A row of the blockchain game ranking: player and amount won.
 */
public class BtcRankBean {
    private String nickName;
    private String winAmount = "0";

    public String getNickName() {
        return nickName;
    }

    public String getWinAmount() {
        return winAmount;
    }
}
