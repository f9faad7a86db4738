/*
 * Carries one merchant's bank-card authentication details as nine nullable strings and makes them
 * Parcelable. The Parcel constructor and writeToParcel form a pair: writeToParcel emits the fields
 * in a fixed order, and the constructor, reached through CREATOR, reads them back in exactly that
 * order.
 */
package com.rennemex.dtbib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行卡认证信息
 */
public class BankAuthMerchantMoudel implements Parcelable {
    private String idNo;
    private String agentLevel;
    private String customerNo;
    private String showIdNo;
    private String custName;
    private String showName;
    private String belongAgentName;
    private String customerType;
    private String legalName;

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getShowIdNo() {
        return showIdNo;
    }

    public void setShowIdNo(String showIdNo) {
        this.showIdNo = showIdNo;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getBelongAgentName() {
        return belongAgentName;
    }

    public void setBelongAgentName(String belongAgentName) {
        this.belongAgentName = belongAgentName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    /**
     * Static accessor for the same CREATOR instance declared below; it adds no behavior.
     */
    public static Creator<BankAuthMerchantMoudel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because no field is a file descriptor; every field is a plain string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the nine strings in the order writeToParcel wrote them. Adding, removing or reordering
     * a field means changing both methods together, or every later field picks up the wrong value.
     * A null string written out comes back as null.
     */
    protected BankAuthMerchantMoudel(Parcel in) {
        idNo = in.readString();
        agentLevel = in.readString();
        customerNo = in.readString();
        showIdNo = in.readString();
        custName = in.readString();
        showName = in.readString();
        belongAgentName = in.readString();
        customerType = in.readString();
        legalName = in.readString();
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; flags is not used because
     * no field needs special handling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idNo);
        dest.writeString(agentLevel);
        dest.writeString(customerNo);
        dest.writeString(showIdNo);
        dest.writeString(custName);
        dest.writeString(showName);
        dest.writeString(belongAgentName);
        dest.writeString(customerType);
        dest.writeString(legalName);
    }

    /**
     * Android looks up this public static field by name to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an empty array of the
     * given size.
     */
    public static final Parcelable.Creator<BankAuthMerchantMoudel> CREATOR = new Parcelable.Creator<BankAuthMerchantMoudel>() {
        @Override
        public BankAuthMerchantMoudel createFromParcel(Parcel in) {
            return new BankAuthMerchantMoudel(in);
        }

        @Override
        public BankAuthMerchantMoudel[] newArray(int size) {
            return new BankAuthMerchantMoudel[size];
        }
    };
}
