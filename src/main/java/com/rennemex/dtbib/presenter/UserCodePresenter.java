/*
 * Fetches a user code tied to this device for a UserCodeView: getUserCode passes
 * AppArgs.getDevUniqueID() to UserCodeRepo, runs the request through ReactiveExecutor's
 * asyncTransformer under addSubscription, and reports the UserCodeModel or an error to the view
 * stored by setView.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.UserCodeModel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.UserCodeRepo;
import com.rennemex.dtbib.presenter.preview.UserCodeView;
import com.rennemex.dtbib.response.ResponseDataWrapper;

public class UserCodePresenter extends BasePresenter {

    /**
     * Holds the UserCodeView given to setView; the callbacks dereference it, so setView must run
     * before a response arrives.
     */
    private UserCodeView userCenterInfoView;
    private UserCodeRepo userCenterInfoRepo = new UserCodeRepo();

    public void setView(UserCodeView userCenterInfoView) {
        this.userCenterInfoView = userCenterInfoView;
    }

    public void getUserCode() {
        // The device ID is read from AppArgs at call time, so the request uses whatever AppArgs
        // holds when getUserCode runs.
        addSubscription(userCenterInfoRepo.getUserCode(AppArgs.getDevUniqueID())
                .compose(ReactiveExecutor.<ResponseDataWrapper<UserCodeModel>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<UserCodeModel>>() {

                    @Override
                    public void onNext(ResponseDataWrapper<UserCodeModel> userCodeResponseWrapper) {
                        super.onNext(userCodeResponseWrapper);
                        userCenterInfoView.getUserCodeSuccess(userCodeResponseWrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        // Plain throwables map to code "99" with their message; an ApiException
                        // keeps its retCode and retMessage.
                        userCenterInfoView.getUserCodeFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        userCenterInfoView.getUserCodeFail(e.retCode, e.retMessage);
                    }
                }));
    }


}
