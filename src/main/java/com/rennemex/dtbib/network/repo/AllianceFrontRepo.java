/*
 * Gives account, settlement, payment-password and withdrawal requests through an
 * AllianceFrontService bound to AppConfig.ALLIANCE_FRONT, each returning the service's Observable
 * as is. Every query method reads the phone number from AppArgs.getPhoneNo() at call time.
 * agentWithdraw sends only its three arguments.
 */
package com.rennemex.dtbib.network.repo;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.service.AllianceFrontService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Observable;

public class AllianceFrontRepo {

    /**
     * Built once per repo instance with the ALLIANCE_FRONT base, not the front endpoint that
     * AgentMobileRepo uses.
     */
    private AllianceFrontService allianceFrontService = RetrofitCreator.getDefaultRetrofitCreator(AppConfig.ALLIANCE_FRONT).getService(AllianceFrontService.class);

    /**
     * 获取账户信息
     */
    public Observable<ResponseDataWrapper<DataModel.AccountInfo>> getAccountInfo() {
        return allianceFrontService.getAccountInfo(AppArgs.getPhoneNo());
    }

    /**
     * 获取结算信息
     */
    public Observable<ResponseDataWrapper<DataModel.SettleInfo>> getSettleInfo() {
        return allianceFrontService.getSettleInfo(AppArgs.getPhoneNo());
    }

    /**
     * 是否有支付密码
     */
    public Observable<ResponseDataWrapper<DataModel.IsSetPaymentPwd>> isSetPayPass() {
        return allianceFrontService.isSetPaymentPwd(AppArgs.getPhoneNo());
    }

    /**
     * 获取提现信息
     */
    public Observable<ResponseDataWrapper<DataModel.WithDrawSetting>> getWithDrawSetting() {
        return allianceFrontService.getWithDrawSetting(AppArgs.getPhoneNo());
    }

    /**
     * 提现
     */
    public Observable<ResponseDataWrapper> agentWithdraw(String amount, String smsCode, String password) {
        // Returns a raw ResponseDataWrapper, so subscribers get no typed payload. amount is
        // forwarded as a string with no parsing or range check.
        return allianceFrontService.agentWithdraw(amount, smsCode, password);
    }

    /**
     * 获取每日自动结算设置
     */
    public Observable<ResponseDataWrapper<DataModel.DailySettleConfig>> getDailySettleSetting() {
        return allianceFrontService.getDailySettleSetting(AppArgs.getPhoneNo());
    }

}
