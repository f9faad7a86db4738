/*
 * Requests the user code for a given phone number and returns the service's Observable unchanged.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.model.UserCodeModel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.UserCodeService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Observable;

/**
 * 描述:获取用户code
 */
public class UserCodeRepo {
    private UserCodeService userCenterService = RetrofitCreator.getDefaultRetrofitCreator().
            getService(UserCodeService.class);

    public Observable<ResponseDataWrapper<UserCodeModel>> getUserCode(String phoneNo) {
        // No request is made until the returned Observable is subscribed.
        return userCenterService.getUserCode(phoneNo);
    }
}
