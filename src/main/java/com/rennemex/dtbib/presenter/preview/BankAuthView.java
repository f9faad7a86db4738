package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.BankMoudel;

/**
 * View callbacks for bank authentication, bank card lookup and verification codes; each request
 * has a success and a fail method.
 */
public interface BankAuthView {


    /**
     *银行认证成功
     */
    void bankAuthSuccess();

    /**
     * 银行认证失败
     * @param code
     * @param msg
     */
    void bankAuthFail(String code, String msg);

 /**
     *
     * 获取银行卡信息
     * */
    void getBankInfoSuccess(BankMoudel bankMoudel);
    /**
     * 获取银行信息失败
     * @param code
     * @param msg
     */
    void getBankInfoFail(String code, String msg);

    /**
     * Verification code request succeeded; no data is passed.
     */
    void getVcodeSuccess();
    /**
     * 获取验证失败
     * @param code
     * @param msg
     */
    void getVcodeFail(String code, String msg);

}
