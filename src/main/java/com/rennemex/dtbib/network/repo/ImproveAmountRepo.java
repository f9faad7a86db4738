/*
 * Queries merchants for amount increases through an ImproveAmountService on the ALLIANCE_FRONT
 * base. getMerchantList copies four values from an ImproveAmountRequestBean into a string map;
 * getMerchantInfo forwards a customer number and a brand code directly.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.model.BankAuthMerchantMoudel;
import com.rennemex.dtbib.model.ImproveAmountMoudel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.ImproveAmountService;
import com.rennemex.dtbib.request.ImproveAmountRequestBean;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ImproveAmountRepo {

    private ImproveAmountService improveAmountService =
            RetrofitCreator.getDefaultRetrofitCreator(AppConfig.ALLIANCE_FRONT).getService(ImproveAmountService.class);

    /**
     * 执行提额的商户列表查询
     */
    public Observable<ResponseDataWrapper<List<ImproveAmountMoudel>>> getMerchantList(ImproveAmountRequestBean improveAmountRequestBean){
        // A new map is built on each call. page is a string taken from the bean, so paging state
        // lives with the caller, who must change the bean's page to fetch the next one. Null
        // getter values are stored as null.
        Map<String, String> query = new HashMap<>();
        query.put("level", improveAmountRequestBean.getLevel());
        query.put("customerNoOrName", improveAmountRequestBean.getCustomerNoOrName());
        query.put("page", improveAmountRequestBean.getPage());
        query.put("brandCode", improveAmountRequestBean.getBrandCode());
        return improveAmountService.getMerchantList(query);
    }

    /**
     * 获取执行提额的商户信息
     */
    public Observable<ResponseDataWrapper<BankAuthMerchantMoudel>> getMerchantInfo(String customerNo, String brandCode){
        // Both arguments are forwarded unchecked and in this order.
        return improveAmountService.getMerchantInfo(customerNo, brandCode);
    }

}
