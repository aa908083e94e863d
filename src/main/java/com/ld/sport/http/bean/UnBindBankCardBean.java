package com.ld.sport.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A bank card or USDT account: its id (the one unbinding sends), bank or coin name, account number
 * or address, the chain protocol of a USDT account (e.g. "TRC20") and its logo.
 */
public class UnBindBankCardBean implements Parcelable, Serializable {
    private String id;
    private String bankName;
    private String bankAccount;
    private String protocol;
    private String address;
    private String logo;

    public UnBindBankCardBean() {
    }

    protected UnBindBankCardBean(Parcel in) {
        id = in.readString();
        bankName = in.readString();
        bankAccount = in.readString();
        protocol = in.readString();
        address = in.readString();
        logo = in.readString();
    }

    public static final Creator<UnBindBankCardBean> CREATOR = new Creator<UnBindBankCardBean>() {
        @Override
        public UnBindBankCardBean createFromParcel(Parcel in) {
            return new UnBindBankCardBean(in);
        }

        @Override
        public UnBindBankCardBean[] newArray(int size) {
            return new UnBindBankCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bankName);
        dest.writeString(bankAccount);
        dest.writeString(protocol);
        dest.writeString(address);
        dest.writeString(logo);
    }

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }
}
