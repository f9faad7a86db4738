package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:alliance-front相关的接口
 */
public interface AllianceFrontService {

    /**
     * 提现
     *
     * @param applySettleCardId
     * @param amount
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/agentWithdrawCash/agentWithdraw")
    Observable<ResponseDataWrapper> agentWithdraw(@Field("applySettleCardId") String applySettleCardId, @Field("amount") String amount, @Field("password") String password);

    /**
     * 钱包首页信息
     *
     * @param AA
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/accountDtb/getAccountInfo")
    Observable<ResponseDataWrapper<DataModel.AccountInfo>> getAccountInfo(@Field("front") String AA);

    /**
     * 获取提现设置
     *
     * @param AA
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/accountDtb/getWithDrawSetting")
    Observable<ResponseDataWrapper<DataModel.WithDrawSetting>> getWithDrawSetting(@Field("front") String AA);

    /**
     * 获取是否设置过交易密码
     *
     * @param AA
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/accountDtb/isSetPaymentPwd")
    Observable<ResponseDataWrapper<DataModel.IsSetPaymentPwd>> isSetPaymentPwd(@Field("front") String AA);

    /**
     * 获取结算信息
     *
     * @param AA
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/accountDtb/getSettleInfo")
    Observable<ResponseDataWrapper<DataModel.SettleInfo>> getSettleInfo(@Field("front") String AA);

    /**
     * 获取日结提现配置
     *
     * @param AA
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/agent/getDailySettleSetting")
    Observable<ResponseDataWrapper<DataModel.DailySettleConfig>> getDailySettleSetting(@Field("front") String AA);

}
