/*
 * Fetches home-page data (menu functions, banners, brands, user info) and sets a brand through a
 * HomeInfoService on AppConfig.FRONT_ENDPOINT. Most methods take the phone number as a parameter,
 * but getUserInfo reads it from AppArgs at call time.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.model.BannerMoudel;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.model.Function;
import com.rennemex.dtbib.model.UserCenterMoudel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.HomeInfoService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

import rx.Observable;

public class HomeInfoRepo {

    private HomeInfoService homeInfoService = RetrofitCreator.getDefaultRetrofitCreator(AppConfig.FRONT_ENDPOINT).getService(HomeInfoService.class);

    public Observable<ResponseDataWrapper<List<Function>>> getMenuList(String phoneNo){
        return homeInfoService.getMenuList(phoneNo);
    }

    /**
     * The method names differ: this repo's getBanner calls the service's getAdv.
     */
    public Observable<ResponseDataWrapper<List<BannerMoudel>>> getBanner(String phoneNo){
        return homeInfoService.getAdv(phoneNo);
    }

    public Observable<ResponseDataWrapper<List<BrandMoudel>>> getBrand(String phoneNo){
        return homeInfoService.getBrand(phoneNo);
    }

    /**
     * Has the same name as BrandSetRepo.setBrand, but this one goes through HomeInfoService on
     * FRONT_ENDPOINT, not the no-argument default creator.
     */
    public Observable<ResponseDataWrapper> setBrand(String brandCode){
        return homeInfoService.setBrand(brandCode);
    }

    /**
     * Reads the phone number from AppArgs at each call, so the result follows whatever number
     * AppArgs holds at that moment.
     */
    public Observable<ResponseDataWrapper<UserCenterMoudel>> getUserInfo(){
        return homeInfoService.getUserInfo(AppArgs.getPhoneNo());
    }
}
