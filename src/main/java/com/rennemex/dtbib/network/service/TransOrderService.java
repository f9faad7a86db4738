package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.TradDetailMoudel;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.response.TransOrderListResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:交易订单相关的接口服务
 */
public interface TransOrderService {

    /**
     * 获取订单列表数据
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/order/getOrderList")
    Observable<ResponseDataWrapper<TransOrderListResponse>> getTransOrderList(@FieldMap Map<String, String> map);

    /**
     * 获取订单详情数据
     * @param paymentId
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/order/getOrderDetail")
    Observable<ResponseDataWrapper<TradDetailMoudel>> getTransOrderDetail(@Field("paymentId") String paymentId);
}
