/*
 * Carries one bound account's id, protocol and address, either as a Parcelable through the CREATOR
 * and writeToParcel pair or as Serializable. There are no setters, so values come only from the
 * parcel constructor or from reflective deserialization.
 */
package com.ld.sport.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A bank card or USDT account: its id (the one unbinding sends), and the chain protocol (e.g.
 * "TRC20") and address of a USDT account.
 */
public class UnBindBankCardBean implements Parcelable, Serializable {
    private String id;
    private String protocol;
    private String address;

    public UnBindBankCardBean() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them (id, protocol, address); if
     * either side is reordered, the fields are swapped without an error.
     */
    protected UnBindBankCardBean(Parcel in) {
        id = in.readString();
        protocol = in.readString();
        address = in.readString();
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
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(protocol);
        dest.writeString(address);
    }

    public String getId() {
        return id;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getAddress() {
        return address;
    }
}
