/*
 * Sends a brand code through a BrandSetService that comes from RetrofitCreator's no-argument
 * default, returning an untyped ResponseDataWrapper Observable.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.BrandSetService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Observable;

public class BrandSetRepo {

    private BrandSetService brandSetService = RetrofitCreator.getDefaultRetrofitCreator().getService(BrandSetService.class);

    public Observable<ResponseDataWrapper> setBrand(String brandCode){
        return brandSetService.setBrand(brandCode);
    }
}
