/*
 * Handles login and user lookups through a LoginService taken from RetrofitCreator's no-argument
 * default: login with phone and password, a brand list by phone and brand code, and user info.
 * getUserInfo reads its phone number from AppArgs at call time, so the result depends on the
 * number AppArgs holds then.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.model.UserCenterMoudel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.LoginService;
import com.rennemex.dtbib.response.LoginResponse;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

import rx.Observable;

public class LoginRepo {

    private LoginService loginService = RetrofitCreator.getDefaultRetrofitCreator().getService(LoginService.class);

    public Observable<ResponseDataWrapper<LoginResponse>> login(String phoneNum, String password){
        return loginService.login(phoneNum, password);
    }

    public Observable<ResponseDataWrapper<List<BrandMoudel>>> getBrand(String phoneNo, String brandCode){
        return loginService.getBrand(phoneNo, brandCode);
    }

    public Observable<ResponseDataWrapper<UserCenterMoudel>> getUserInfo(){
        return loginService.getUserInfo(AppArgs.getPhoneNo());
    }
}
