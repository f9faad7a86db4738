package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:AgentMobileService相关的接口
 */
public interface AgentMobileService {

    /**
     * 获取实名状态
     *
     * @param AA
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/getRealnameStatus")
    Observable<ResponseDataWrapper<DataModel.RealNameStatusData>> getRealnameStatus(@Field("AA") String AA);

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/realnameAuth")
    Observable<ResponseDataWrapper<DataModel>> realnameAuth(@Field("personIdNo") String personIdNo, @Field("personName") String personName,
                                                            @Field("verifyCode") String verifyCode, @Field("phoneNo") String phoneNo);


    /**
     * 绑定结算卡
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/agentBindSettleCard")
    Observable<ResponseDataWrapper<DataModel>> agentBindSettleCard(@Field("phoneNo") String phoneNo, @Field("name") String name, @Field("identityCardId") String identityCardId,
                                                                   @Field("bankCode") String bankCode, @Field("bankName") String bankName, @Field("openBankPlaceProvince") String openBankPlaceProvince,
                                                                   @Field("openBankPlaceCity") String openBankPlaceCity, @Field("bankAccountNo") String bankAccountNo, @Field("areaCode") String areaCode,
                                                                   @Field("coordinate") String coordinate, @Field("verifyCode") String verifyCode);

    /**-------------------------------------------------获取手机号补录状态逻辑-------------------------------------------------**/

    /**
     * 获取手机号补录状态
     *
     * @param AA
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/getSmsNumber")
    Observable<ResponseDataWrapper<DataModel.SmsSettingData>> getSmsNumber(@Field("AA") String AA);

    /**
     * 发送新手机验证码
     *
     * @param newPhoneNo
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/sendSmsChangeSmsNumber")
    Observable<ResponseDataWrapper<DataModel.SmsData>> sendSmsChangeSmsNumber(@Field("newPhoneNo") String newPhoneNo);

    /**
     * 保存手机号补录
     *
     * @param newPhoneNo
     * @param verifyCode
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/saveSmsNumber")
    Observable<ResponseDataWrapper<DataModel>> saveSmsNumber(@Field("newPhoneNo") String newPhoneNo, @Field("verifyCode") String verifyCode);

    /**-------------------------------------------------验证原手机号逻辑-------------------------------------------------**/

    /**
     * 检验原手机号
     *
     * @param verifyCode
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/checkOriginPhoneSms")
    Observable<ResponseDataWrapper<DataModel>> checkOriginPhoneSms(@Field("verifyCode") String verifyCode);

    /**
     * 发送验证原手机号验证码
     *
     * @param AA
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/sendSmsCheckOriginPhone")
    Observable<ResponseDataWrapper<DataModel.SmsData>> sendSmsCheckOriginPhone(@Field("AA") String AA);

    /**-------------------------------------------------刷脸逻辑-------------------------------------------------**/

    /**
     * 人脸比对
     *
     * @param queryImageContent
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/faceCompare")
    Observable<ResponseDataWrapper<String>> faceCompare(@Field("queryImageContent") String queryImageContent);

    /**
     * 人工审核
     *
     * @param idcardHand
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/manualAudit")
    Observable<ResponseDataWrapper<String>> manualAudit(@Field("idcardHand") String idcardHand);

    /**
     * 下载身份证照片
     *
     * @param imgPath
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/downloadIdCardPhoto")
    Observable<ResponseDataWrapper<String>> downloadIdCardPhoto(@Field("imgPath") String imgPath);

    /**
     * 身份证照片上传
     *
     * @param imgType
     * @param imgSrc
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/uploadIdCardPhoto")
    Observable<ResponseDataWrapper<DataModel.UploadImgData>> uploadIdCardPhoto(@Field("imgType") String imgType, @Field("imgSrc") String imgSrc);

    /**
     * 查询密码状态
     *
     * @param username
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/queryPwdStatus")
    Observable<ResponseDataWrapper<DataModel.QueryPwdStatus>> queryPwdStatus(@Field("username") String username);

    /**
     * 获取我的页面显示状态
     *
     * @param username
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/getIsShow")
    Observable<ResponseDataWrapper<DataModel.MinePageShowStatus>> getIsShow(@Field("username") String username);

    /**-------------------------------------------------修改交易密码逻辑-------------------------------------------------**/

    /**
     * 发送短信(改交易密码)
     *
     * @param AA
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/sendSmsChangePaymentPassword")
    Observable<ResponseDataWrapper<DataModel.SmsData>> sendSmsChangePaymentPassword(@Field("AA") String AA);

    /**
     * 校验短信(设置交易密码)
     *
     * @param verifyCode
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/checkChangePaymentPasswordSms")
    Observable<ResponseDataWrapper<DataModel>> checkChangePaymentPasswordSms(@Field("verifyCode") String verifyCode);

    /**
     * 设置交易密码
     *
     * @param paymentPwd
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/savePaymentPassword")
    Observable<ResponseDataWrapper<DataModel>> savePaymentPassword(@Field("paymentPwd") String paymentPwd);

    /**
     * ---------首页经销商合成接口--------
     */
    @FormUrlEncoded
    @POST("agentmobile/synthesize/getAllInfo")
    Observable<ResponseDataWrapper<DataModel.HomeSynthesizeInfo>> synthesizeGetAllInfo(@Field("brandCode") String brandCode);

    /**
     * 实名认证短信验证码
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/sendRealNameAuthVerifyCode")
    Observable<ResponseDataWrapper<DataModel.SmsData>> sendRealNameAuthVerifyCode(@Field("phoneNo") String phoneNo);

    /**
     * 绑定结算卡短信验证码
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/sendSmsBindSettleCard")
    Observable<ResponseDataWrapper<DataModel.SmsData>> sendSmsBindSettleCard(@Field("phoneNo") String phoneNo);
}
