package com.rennemex.dtbib.models.newrealname.network.respmodel;

/**
 * 开户支行
 */
public class RespBranchModel {

    /**
     * name : 支行名称
     * code : 支行联行号
     * clearingBankCode : 清算行号
     * providerCode : 开户行号
     */
    private String name;
    private String code;
    private String clearingBankCode;
    private String providerCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getClearingBankCode() {
        return clearingBankCode;
    }

    public void setClearingBankCode(String clearingBankCode) {
        this.clearingBankCode = clearingBankCode;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }
}
