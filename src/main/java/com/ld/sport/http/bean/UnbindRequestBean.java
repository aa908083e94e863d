package com.ld.sport.http.bean;

/**
 * Request to unbind a bank card or wallet: its account id and the MD5 of the fund password.
 */
public class UnbindRequestBean {
    private String memberBankAccountId;
    private String tradePassword;

    public String getMemberBankAccountId() {
        return memberBankAccountId;
    }

    public void setMemberBankAccountId(String memberBankAccountId) {
        this.memberBankAccountId = memberBankAccountId;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }
}
