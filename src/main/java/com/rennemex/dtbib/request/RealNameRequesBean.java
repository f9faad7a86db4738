/*
 * Collects the fields of a real-name request: name, identity card number, bank account,
 * opening-bank details, area code, post address, coordinate and an identity card file value. Gson
 * uses each field name as its JSON key, so renaming a field changes the wire format. All fields
 * start null, and default Gson omits null fields, so any value left unset is simply absent from
 * the JSON.
 */
package com.rennemex.dtbib.request;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class RealNameRequesBean {
    /**
     * name, identityCardId, bankAccountId, areaCode and coordinate have setters but no getters.
     * Their values are read back only reflectively, as Gson does when it serialises the bean.
     */
    private String name;
    private String identityCardId;
    private String bankAccountId;
    private String openBankNo;
    private String openBankName;
    private String openBankPlaceProvince;
    private String openBankPlaceCity;
    private String areaCode;
    private String alliedBankCode;
    private String sabkCode;
    private String postAddress;
    private String coordinate;
    /**
     * identityCardFile1 is a String, so whatever file reference the caller sets travels as text.
     */
    private String identityCardFile1;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdentityCardId(String identityCardId) {
        this.identityCardId = identityCardId;
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public String getOpenBankNo() {
        return openBankNo;
    }

    public void setOpenBankNo(String openBankNo) {
        this.openBankNo = openBankNo;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public String getOpenBankPlaceProvince() {
        return openBankPlaceProvince;
    }

    public void setOpenBankPlaceProvince(String openBankPlaceProvince) {
        this.openBankPlaceProvince = openBankPlaceProvince;
    }

    public String getOpenBankPlaceCity() {
        return openBankPlaceCity;
    }

    public void setOpenBankPlaceCity(String openBankPlaceCity) {
        this.openBankPlaceCity = openBankPlaceCity;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAlliedBankCode() {
        return alliedBankCode;
    }

    public void setAlliedBankCode(String alliedBankCode) {
        this.alliedBankCode = alliedBankCode;
    }

    public String getSabkCode() {
        return sabkCode;
    }

    public void setSabkCode(String sabkCode) {
        this.sabkCode = sabkCode;
    }

    public String getPostAddress() {
        return postAddress;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getIdentityCardFile1() {
        return identityCardFile1;
    }

    public void setIdentityCardFile1(String identityCardFile1) {
        this.identityCardFile1 = identityCardFile1;
    }

}
