/*
 * Record of eighteen String fields that Gson fills and that can be passed between screens as a
 * Parcelable. The parcel constructor and writeToParcel must handle the fields in exactly the same
 * order, because a Parcel stores values by position, not by name.
 */
package com.rennemex.dtbib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class TradDetailMoudel implements Parcelable {
    private String agentName;
    private String amount;
    private String bankName;
    private String brandName;
    private String cardType;
    private String createTime;
    private String customerFee;
    private String customerNo;
    private String describe;
    private String externalId;
    private String fullName;
    private String optionSource;
    private String pan;
    private String posCati;
    private String posType;
    private String status;
    private String transClass;
    private String transTypeName;

    /**
     * No-arg constructor for Gson or for code that needs an empty record; every field starts as
     * null.
     */
    public TradDetailMoudel() {
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerFee() {
        return customerFee;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getDescribe() {
        return describe;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getOptionSource() {
        return optionSource;
    }

    public String getPan() {
        return pan;
    }

    public String getPosCati() {
        return posCati;
    }

    public String getPosType() {
        return posType;
    }

    public String getStatus() {
        return status;
    }

    public String getTransClass() {
        return transClass;
    }

    public String getTransTypeName() {
        return transTypeName;
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. A field added to one method
     * must go into the same position in the other, or every later field shifts; for example,
     * amount would receive bankName.
     */
    protected TradDetailMoudel(Parcel in) {
        agentName = in.readString();
        amount = in.readString();
        bankName = in.readString();
        brandName = in.readString();
        cardType = in.readString();
        createTime = in.readString();
        customerFee = in.readString();
        customerNo = in.readString();
        describe = in.readString();
        externalId = in.readString();
        fullName = in.readString();
        optionSource = in.readString();
        pan = in.readString();
        posCati = in.readString();
        posType = in.readString();
        status = in.readString();
        transClass = in.readString();
        transTypeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, since writeString and readString both carry null.
        dest.writeString(agentName);
        dest.writeString(amount);
        dest.writeString(bankName);
        dest.writeString(brandName);
        dest.writeString(cardType);
        dest.writeString(createTime);
        dest.writeString(customerFee);
        dest.writeString(customerNo);
        dest.writeString(describe);
        dest.writeString(externalId);
        dest.writeString(fullName);
        dest.writeString(optionSource);
        dest.writeString(pan);
        dest.writeString(posCati);
        dest.writeString(posType);
        dest.writeString(status);
        dest.writeString(transClass);
        dest.writeString(transTypeName);
    }

    /**
     * No file descriptors are written into the parcel, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when it rebuilds objects from a Parcel, so
     * it has to stay public and static.
     */
    public static final Creator<TradDetailMoudel> CREATOR = new Creator<TradDetailMoudel>() {
        @Override
        public TradDetailMoudel createFromParcel(Parcel in) {
            return new TradDetailMoudel(in);
        }

        @Override
        public TradDetailMoudel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new TradDetailMoudel[size];
        }
    };
}
