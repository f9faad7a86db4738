/*
 * Forwards an old and a new password to a ChangePwdService taken from RetrofitCreator's
 * no-argument default.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.ChangePwdService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Observable;

public class ChangePwdRepo {

    private ChangePwdService changePwdService = RetrofitCreator.getDefaultRetrofitCreator().getService(ChangePwdService.class);

    /**
     * Neither password is checked or compared here; both strings go to the service in this order.
     */
    public Observable<ResponseDataWrapper> changePwd(String oldPassword, String newPassword){
        return changePwdService.changePwd(oldPassword, newPassword);
    }
}
