/*
 * Request holder for two strings, a loginkey and an identityNo; both stay null until set, and the
 * setters store them unchanged.
 */
package com.rennemex.dtbib.models.newrealname.network.reqmodel;

public class ReqQueryRecommenderByICNoModel {

    private String loginkey;

    public String getLoginkey() {
        return loginkey;
    }

    public void setLoginkey(String loginkey) {
        this.loginkey = loginkey;
    }

    /**
     * identityNo : 身份证号
     */

    private String identityNo;


    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }
}
