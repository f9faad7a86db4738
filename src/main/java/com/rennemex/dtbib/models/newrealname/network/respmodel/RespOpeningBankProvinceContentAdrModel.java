package com.rennemex.dtbib.models.newrealname.network.respmodel;

/**
 * 开户行地区：名称与编码
 */
public class RespOpeningBankProvinceContentAdrModel {

    /**
     * name : 地区名称
     * code : 地区编码
     */
    private String name;
    private String code;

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
}
