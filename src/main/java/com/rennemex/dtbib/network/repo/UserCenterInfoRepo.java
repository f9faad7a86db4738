/*
 * Fetches the merchant's user-center info for the phone number held in AppArgs, through the
 * default Retrofit service.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.model.UserCenterMoudel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.UserCenterService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Observable;

/**
 * 描述:商户信息
 */
public class UserCenterInfoRepo {
    private UserCenterService userCenterService = RetrofitCreator.getDefaultRetrofitCreator().getService(UserCenterService.class);

    public Observable<ResponseDataWrapper<UserCenterMoudel>> getUserInfo() {
        // The phone number is read from AppArgs on each call, so a changed number takes effect
        // without rebuilding the repo.
        return userCenterService.getUserInfo(AppArgs.getPhoneNo());
    }
}
