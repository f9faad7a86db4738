/*
 * Request body for member quota information, holding only the login key that identifies the
 * session.
 */
package com.rennemex.dtbib.models.personalcenter.network.reqmodel;

/**
 * 获取会员额度信息
 */

public class ReqRemainAccountInfoModel {

    private String loginKey;

    public String getLoginKey() {
        return loginKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }
}
