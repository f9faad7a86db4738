package com.rennemex.dtbib.presenter.preview;

/**
 * Password change callbacks; success carries no data.
 */
public interface ChangePwdView {


    /**
     * 改变密码成功
     */
    void changePwdSuccess();

    /**
     * 改变密码时  返回
     * @param code
     * @param msg
     */
    void changePwdFail(String code, String msg);

}
