/*
 * Holds one person's identity and bank-account details as a flat set of fourteen strings, with one
 * getter and one setter for each. Nothing is validated or converted: each setter stores its
 * argument as given, and each getter returns it unchanged, or null if it was never set. Several
 * values come in pairs, such as a province or city code next to its display name, and the pair
 * members are set separately, so the code does not keep them consistent with each other.
 */
package com.rennemex.dtbib.models.newrealname.network.respmodel;

public class RespRealNameInfoContentModel {
    /**
     * identityCardId : 身份证号
     * identityCardFile2 : 身份证反面
     * identityCardFile3 : 手持身份证
     * postAddress : 详细地址
     * name : 真实姓名
     * openBankPlaceCity : 开户行城市
     * openBankPlaceCityNM : 开户行城市名称
     * bankName : 开户行名称
     * identityCardFile1 : 身份证正面
     * openBankPlaceProvince : 开户行省份
     * openBankName : 开户名
     * bankAccountId : 银行卡号
     * openBankPlaceProvinceNM : 开户行省份名称
     * openBankNo : 开户行行号
     */

    private String identityCardId;
    /**
     * The three identityCardFile fields are independent; any one of them can be null while the
     * others are set.
     */
    private String identityCardFile2;
    private String identityCardFile3;
    private String postAddress;
    private String name;
    /**
     * The code and the display name for the city are separate fields; updating one leaves the
     * other as it was.
     */
    private String openBankPlaceCity;
    private String openBankPlaceCityNM;
    private String bankName;
    private String identityCardFile1;
    /**
     * The province follows the same pattern as the city: a code here and its display name in
     * openBankPlaceProvinceNM, set separately.
     */
    private String openBankPlaceProvince;
    private String openBankName;
    private String bankAccountId;
    private String openBankPlaceProvinceNM;
    private String openBankNo;

    /**
     * Returns the stored value as given, with no trimming or format check; the value can be null.
     */
    public String getIdentityCardId() {
        return identityCardId;
    }

    public void setIdentityCardId(String identityCardId) {
        this.identityCardId = identityCardId;
    }

    public String getIdentityCardFile2() {
        return identityCardFile2;
    }

    public void setIdentityCardFile2(String identityCardFile2) {
        this.identityCardFile2 = identityCardFile2;
    }

    public String getIdentityCardFile3() {
        return identityCardFile3;
    }

    public void setIdentityCardFile3(String identityCardFile3) {
        this.identityCardFile3 = identityCardFile3;
    }

    public String getPostAddress() {
        return postAddress;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenBankPlaceCity() {
        return openBankPlaceCity;
    }

    public void setOpenBankPlaceCity(String openBankPlaceCity) {
        this.openBankPlaceCity = openBankPlaceCity;
    }

    public String getOpenBankPlaceCityNM() {
        return openBankPlaceCityNM;
    }

    public void setOpenBankPlaceCityNM(String openBankPlaceCityNM) {
        this.openBankPlaceCityNM = openBankPlaceCityNM;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIdentityCardFile1() {
        return identityCardFile1;
    }

    public void setIdentityCardFile1(String identityCardFile1) {
        this.identityCardFile1 = identityCardFile1;
    }

    public String getOpenBankPlaceProvince() {
        return openBankPlaceProvince;
    }

    public void setOpenBankPlaceProvince(String openBankPlaceProvince) {
        this.openBankPlaceProvince = openBankPlaceProvince;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public String getBankAccountId() {
        return bankAccountId;
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public String getOpenBankPlaceProvinceNM() {
        return openBankPlaceProvinceNM;
    }

    public void setOpenBankPlaceProvinceNM(String openBankPlaceProvinceNM) {
        this.openBankPlaceProvinceNM = openBankPlaceProvinceNM;
    }

    public String getOpenBankNo() {
        return openBankNo;
    }

    public void setOpenBankNo(String openBankNo) {
        this.openBankNo = openBankNo;
    }
}
