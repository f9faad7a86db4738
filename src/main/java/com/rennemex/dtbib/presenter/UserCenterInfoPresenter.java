/*
 * Loads data for the user center screen from three repositories: UserCenterInfoRepo for the
 * deprecated profile call, AgentMobileRepo for the SMS number and the show flag, and
 * AllianceFrontRepo for account info. Every method follows the same chain of repo call,
 * ReactiveExecutor's asyncTransformer, a DefaultSubscriber and addSubscription, then calls the
 * view set by setView. Only getUserCenterInfos overrides the error callbacks; the other three
 * override onNext alone, so their failures never reach the view through this class. getIsShow also
 * writes its result into static state in AppArgs before notifying the view.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.A;
import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.model.UserCenterMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AgentMobileRepo;
import com.rennemex.dtbib.network.repo.AllianceFrontRepo;
import com.rennemex.dtbib.network.repo.UserCenterInfoRepo;
import com.rennemex.dtbib.presenter.preview.UserCenterInfoView;
import com.rennemex.dtbib.response.ResponseDataWrapper;

public class UserCenterInfoPresenter extends BasePresenter {

    /**
     * Must be set through setView before any request's callback runs, since every onNext and error
     * handler dereferences it.
     */
    private UserCenterInfoView userCenterInfoView;
    private UserCenterInfoRepo userCenterInfoRepo = new UserCenterInfoRepo();
    private AgentMobileRepo agentMobileRepo = new AgentMobileRepo();
    private AllianceFrontRepo allianceFrontRepo = new AllianceFrontRepo();

    public void setView(UserCenterInfoView userCenterInfoView) {
        this.userCenterInfoView = userCenterInfoView;
    }


    /**
     * The only method here that reports errors to the view, using code "99" for plain throwables
     * and the ApiException's retCode and retMessage otherwise.
     */
    @Deprecated
    public void getUserCenterInfos() {
        addSubscription(userCenterInfoRepo.getUserInfo()
                .compose(ReactiveExecutor.<ResponseDataWrapper<UserCenterMoudel>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<UserCenterMoudel>>() {

                    @Override
                    public void onNext(ResponseDataWrapper<UserCenterMoudel> accountInfoResponseWrapper) {
                        super.onNext(accountInfoResponseWrapper);
                        userCenterInfoView.getUserCenterInfoSuccess(accountInfoResponseWrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        userCenterInfoView.getUserCenterInfoFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        userCenterInfoView.getUserCenterInfoFail(e.retCode, e.retMessage);
                    }
                }));
    }

    /**
     * Forwards only the smsMobile field of the returned SmsSettingData, so data must be non-null
     * when onNext runs.
     */
    public void getAgentSmsNumber() {
        addSubscription(agentMobileRepo.getSmsNumber()
                .compose(ReactiveExecutor.<ResponseDataWrapper<DataModel.SmsSettingData>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.SmsSettingData>>() {

                    @Override
                    public void onNext(ResponseDataWrapper<DataModel.SmsSettingData> smsSettingDataResponseWrapper) {
                        super.onNext(smsSettingDataResponseWrapper);
                        userCenterInfoView.getSmsNumberSuccess(smsSettingDataResponseWrapper.data.smsMobile);
                    }
                }));
    }

    /**
     * Passes the AccountInfo from the wrapper to onGetAccountInfoSuccess after super.onNext has
     * run.
     */
    public void getAccountInfo() {
        addSubscription(allianceFrontRepo.getAccountInfo()
                .compose(ReactiveExecutor.<ResponseDataWrapper<DataModel.AccountInfo>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.AccountInfo>>() {

                    @Override
                    public void onNext(ResponseDataWrapper<DataModel.AccountInfo> accountInfoResponseWrapper) {
                        super.onNext(accountInfoResponseWrapper);
                        A.d("getAccountInfo收到 ： " + accountInfoResponseWrapper.data);
                        userCenterInfoView.onGetAccountInfoSuccess(accountInfoResponseWrapper.data);
                    }
                }));
    }

    /**
     * Fetches the MinePageShowStatus from AgentMobileRepo; the value stored in AppArgs, not the
     * wrapper itself, is what the view receives.
     */
    public void getIsShow() {
        addSubscription(agentMobileRepo.getIsShow()
                .compose(ReactiveExecutor.<ResponseDataWrapper<DataModel.MinePageShowStatus>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.MinePageShowStatus>>() {

                    @Override
                    public void onNext(ResponseDataWrapper<DataModel.MinePageShowStatus> isShowResponseWrapper) {
                        super.onNext(isShowResponseWrapper);
                        // Storing first and reading back through AppArgs.getIsShow means the view
                        // gets whatever AppArgs holds after the write, and any later reader of
                        // AppArgs sees that same value.
                        AppArgs.setIsShow(isShowResponseWrapper.data);
                        userCenterInfoView.onGetIsShow(AppArgs.getIsShow());
                    }
                }));
    }
}
