/*
 * Callbacks for loading bank info: success delivers a BankMoudel, failure delivers a code and
 * message.
 */
package com.rennemex.dtbib.presenter.preview;

import com.rennemex.dtbib.model.BankMoudel;

public interface BankInfoView {


    /**
     *请求获取银行信息成功
     */

    void getBankInfoSuccess(BankMoudel bankMoudel);

    /**
     * 获取银行信息失败
     * @param code
     * @param msg
     */
    void getBankInfoFail(String code, String msg);

}
