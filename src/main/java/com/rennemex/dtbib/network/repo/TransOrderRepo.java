/*
 * Lists transaction orders and shows their details through a TransOrderService taken from
 * RetrofitCreator's no-argument default. getOrderList copies a TransOrderRequestBean's filter
 * fields into a string map with a fixed page size; getTransOrderDetail forwards one work order
 * number.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.model.TradDetailMoudel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.TransOrderService;
import com.rennemex.dtbib.request.TransOrderRequestBean;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.response.TransOrderListResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class TransOrderRepo {

    private TransOrderService transOderService = RetrofitCreator.getDefaultRetrofitCreator().getService(TransOrderService.class);

    public Observable<ResponseDataWrapper<TransOrderListResponse>> getOrderList(TransOrderRequestBean transOrderRequestBean){
        // A new map is built on each call and holds fifteen bean values plus pageSize. The keys
        // are the literal names that are sent, so renaming a key changes the request. Null getter
        // results are stored as null.
        Map<String, String> query = new HashMap<>();
        query.put("status", transOrderRequestBean.getStatus());
        query.put("cardType", transOrderRequestBean.getCardType());
        query.put("minAmount", transOrderRequestBean.getMinAmount());
        query.put("maxAmount", transOrderRequestBean.getMaxAmount());
        query.put("level", transOrderRequestBean.getLevel());
        query.put("startTime", transOrderRequestBean.getStartTime());
        query.put("endTime", transOrderRequestBean.getEndTime());
        query.put("paymentId", transOrderRequestBean.getPaymentId());
        query.put("param", transOrderRequestBean.getParam());
        query.put("brandCode", transOrderRequestBean.getBrandCode());
        query.put("tranStatus", transOrderRequestBean.getTranStatus());
        query.put("tranType", transOrderRequestBean.getTranType());
        query.put("pageNo", transOrderRequestBean.getPageNo());
        // The page size is always "10" whatever the bean holds, so a bean with pageNo "3" gives a
        // request carrying pageNo "3" and pageSize "10".
        query.put("pageSize", "10");
        query.put("transClass", transOrderRequestBean.getTransClass());
        query.put("trCategory", transOrderRequestBean.getTrCategory());


        return transOderService.getTransOrderList(query);
    }

    /**
     * 获取交易详情
     */
    public Observable<ResponseDataWrapper<TradDetailMoudel>> getTransOrderDetail(String workOrderNo){
        // workOrderNo is forwarded unchanged.
        return transOderService.getTransOrderDetail(workOrderNo);
    }

}
