/*
 * Request holder with a single string, parentNo, stored unchanged by its setter and null until
 * set.
 */
package com.rennemex.dtbib.models.newrealname.network.reqmodel;

public class ReqOpeningBankProvinceAdrModel {


    /**
     * parentNo : 上级地区编号
     **/

    private String parentNo;


    public String getParentNo() {
        return parentNo;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }
}
