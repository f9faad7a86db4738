/*
 * Supports a password reset in two calls to a ForgetPwdService: getVerificationCode requests a
 * code for a phone number, and forgetPassWord submits the new password together with that code.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.ForgetPwdService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Observable;

public class ForgetPassWordRepo {

    private ForgetPwdService forgetPwdService = RetrofitCreator.getDefaultRetrofitCreator().getService(ForgetPwdService.class);

    /**
     * The three strings go out in the order new password, phone, code; nothing here checks that
     * getVerificationCode was called first.
     */
    public Observable<ResponseDataWrapper> forgetPassWord(String newPassword, String phoneNum, String verifyCode){
        return forgetPwdService.forgetPwd(newPassword, phoneNum, verifyCode);
    }

    public Observable<ResponseDataWrapper> getVerificationCode(String phoneNum){
        return forgetPwdService.getVerificationCode(phoneNum);
    }
}
