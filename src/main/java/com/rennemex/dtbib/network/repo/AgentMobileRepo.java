/*
 * Wraps an AgentMobileService aimed at AppConfig.FRONT_ENDPOINT and gives one pass-through method
 * per remote call, each returning the service's Observable unchanged. Some methods take the phone
 * number from AppArgs.getPhoneNo() when they are called instead of from a parameter, so they use
 * whatever number AppArgs holds at that moment. The class keeps no state beyond the service and
 * never subscribes, so the caller decides when a request runs and on which thread. Methods that
 * take an smsCode or verifyCode only forward it; nothing here checks that a matching send method
 * ran first.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.AgentMobileService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Observable;

public class AgentMobileRepo {

    /**
     * The service is made while the repo is constructed, so each AgentMobileRepo instance asks
     * RetrofitCreator for it once, with the front endpoint as base, and every method below shares
     * that one instance.
     */
    private AgentMobileService agentMobileService = RetrofitCreator.getDefaultRetrofitCreator(AppConfig.FRONT_ENDPOINT).getService(AgentMobileService.class);

    /**
     * 实名认证状态查询
     */
    public Observable<ResponseDataWrapper<DataModel.RealNameStatusData>> getRealnameStatus() {
        // The phone number is read from AppArgs on each call, not stored, so a number changed
        // after construction is picked up by the next call.
        return agentMobileService.getRealnameStatus(AppArgs.getPhoneNo());
    }

    /**
     * 填写实名信息
     */
    public Observable<ResponseDataWrapper<DataModel>> realnameAuth(String name, String idNo, String bankCard, String smsCode) {
        // All four values go to the service as given, with no trimming, null checks or format
        // checks here.
        return agentMobileService.realnameAuth(name, idNo, bankCard, smsCode);
    }

    /**
     * 上传用户身份证照片
     */
    public Observable<ResponseDataWrapper<DataModel.UploadImgData>> uploadIdCardPhoto(String imgType, String imgData) {
        // imgData is forwarded exactly as the caller built it; this class does no conversion of
        // the image.
        return agentMobileService.uploadIdCardPhoto(imgType, imgData);
    }

    /**
     * 下载用户身份证照片
     */
    public Observable<ResponseDataWrapper<String>> downloadIdCardPhoto(String imgType) {
        return agentMobileService.downloadIdCardPhoto(imgType);
    }

    /**
     * 人脸比对
     */
    public Observable<ResponseDataWrapper<String>> faceCompare(String bizNo) {
        return agentMobileService.faceCompare(bizNo);
    }

    /**
     * 人工审核
     */
    public Observable<ResponseDataWrapper<String>> manualAudit(String ptUserNo) {
        return agentMobileService.manualAudit(ptUserNo);
    }

    /**
     * 实名认证验证码
     */
    public Observable<ResponseDataWrapper<DataModel.SmsData>> sendRealNameAuthVerifyCode(String phoneNum) {
        // Unlike getRealnameStatus, the phone number is a parameter here, so the caller chooses
        // which number is sent.
        return agentMobileService.sendRealNameAuthVerifyCode(phoneNum);
    }

    /**
     * 绑定结算账户验证码
     */
    public Observable<ResponseDataWrapper<DataModel.SmsData>> sendSmsBindSettleCard(String phoneNum) {
        return agentMobileService.sendSmsBindSettleCard(phoneNum);
    }

    /**
     * 绑定结算账户
     */
    public Observable<ResponseDataWrapper<DataModel>> agentBindSettleCard(String openAcctName,
                                                                          String cardNo,
                                                                          String bankNo,
                                                                          String bankName,
                                                                          String branchCode,
                                                                          String branchBankName,
                                                                          String city,
                                                                          String county,
                                                                          String openAcctProp,
                                                                          String verifyCode,
                                                                          String mcc) {
        // Eleven strings are forwarded by position in the same order as the parameters. Swapping
        // two of them would still compile but would send the wrong values.
        return agentMobileService.agentBindSettleCard(openAcctName, cardNo, bankNo, bankName, branchCode, branchBankName, city, county, openAcctProp, verifyCode, mcc);
    }

    /**
     * 获取短信通知手机号
     */
    public Observable<ResponseDataWrapper<DataModel.SmsSettingData>> getSmsNumber() {
        // Uses the current AppArgs phone number, read at call time, while saveSmsNumber and
        // sendSmsChangeSmsNumber take their number from the caller.
        return agentMobileService.getSmsNumber(AppArgs.getPhoneNo());
    }

    /**
     * 保存短信通知设置
     */
    public Observable<ResponseDataWrapper<DataModel>> saveSmsNumber(String smsNumber, String smsCode) {
        return agentMobileService.saveSmsNumber(smsNumber, smsCode);
    }

    /**
     * 设置短信通知手机号验证码
     */
    public Observable<ResponseDataWrapper<DataModel.SmsData>> sendSmsChangeSmsNumber(String phoneNo) {
        return agentMobileService.sendSmsChangeSmsNumber(phoneNo);
    }

    /**
     * 短信通知原手机号校验
     */
    public Observable<ResponseDataWrapper<DataModel.SmsData>> sendSmsCheckOriginPhone() {
        // Takes no parameter and sends the AppArgs number. checkOriginPhoneSms then forwards only
        // the smsCode it is given.
        return agentMobileService.sendSmsCheckOriginPhone(AppArgs.getPhoneNo());
    }

    /**
     * 短信通知原手机号校验
     */
    public Observable<ResponseDataWrapper<DataModel>> checkOriginPhoneSms(String smsCode) {
        return agentMobileService.checkOriginPhoneSms(smsCode);
    }

    /**
     * 查询支付密码状态
     */
    public Observable<ResponseDataWrapper<DataModel.QueryPwdStatus>> queryPwdStatus(String phoneNo) {
        // Takes the phone number as a parameter, while sendSmsChangePaymentPassword below reads it
        // from AppArgs.
        return agentMobileService.queryPwdStatus(phoneNo);
    }

    /**
     * 查询对应功能模块是否显示
     */
    public Observable<ResponseDataWrapper<DataModel.MinePageShowStatus>> getIsShow() {
        return agentMobileService.getIsShow(AppArgs.getPhoneNo());
    }

    /**
     * 发送支付密码修改验证码
     */
    public Observable<ResponseDataWrapper<DataModel.SmsData>> sendSmsChangePaymentPassword() {
        return agentMobileService.sendSmsChangePaymentPassword(AppArgs.getPhoneNo());
    }

    /**
     * 校验支付密码修改验证码
     */
    public Observable<ResponseDataWrapper<DataModel>> checkChangePaymentPasswordSms(String smsCode) {
        return agentMobileService.checkChangePaymentPasswordSms(smsCode);
    }

    /**
     * 设置/修改支付密码
     */
    public Observable<ResponseDataWrapper<DataModel>> savePaymentPassword(String password) {
        // The password string is forwarded as given; this class does no hashing, length check or
        // empty check.
        return agentMobileService.savePaymentPassword(password);
    }

    /**
     * 获取综合信息
     */
    public Observable<ResponseDataWrapper<DataModel.HomeSynthesizeInfo>> synthesizeGetAllInfo(String agentNo) {
        // agentNo is forwarded unchecked, so a null here reaches the service call as null.
        return agentMobileService.synthesizeGetAllInfo(agentNo);
    }
}
