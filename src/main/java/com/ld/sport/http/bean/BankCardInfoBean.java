package com.ld.sport.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's bound bank cards and USDT wallets, and the company's USDT accounts (the protocols a
 * wallet can be bound on).
 */
public class BankCardInfoBean implements Serializable {
    private List<UnBindBankCardBean> memberBankAccountList;
    private List<UnBindBankCardBean> memberUsdtAccountList;
    private List<UnBindBankCardBean> companyUsdtAccountList;

    public List<UnBindBankCardBean> getMemberBankAccountList() {
        return memberBankAccountList;
    }

    public List<UnBindBankCardBean> getMemberUsdtAccountList() {
        return memberUsdtAccountList;
    }

    public List<UnBindBankCardBean> getCompanyUsdtAccountList() {
        return companyUsdtAccountList;
    }
}
