/*
 * Content of a password change or login response, holding the login key returned by the server and
 * the user type as strings. RespResetPwdModel and RespLoginModel both use it.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

public class RespResetPwdDataModel {

    /**
     * 重置密码成功后返回的登录key
     */
    private String loginKey;
    /**
     * 用户类型
     */
    private String userType;

    public String getLoginKey() {
        return loginKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
