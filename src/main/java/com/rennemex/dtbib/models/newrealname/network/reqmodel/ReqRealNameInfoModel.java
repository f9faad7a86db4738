/*
 * Request holder with a single loginkey string, null until set and stored without checks.
 */
package com.rennemex.dtbib.models.newrealname.network.reqmodel;

public class ReqRealNameInfoModel {


    /**
     * loginkey : 用户登录会话id
     **/

    private String loginkey;

    public String getLoginkey() {
        return loginkey;
    }

    public void setLoginkey(String loginkey) {
        this.loginkey = loginkey;
    }
}
