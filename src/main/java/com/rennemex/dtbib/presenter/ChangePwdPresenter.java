/*
 * Submits an old and a new password through ChangePwdRepo and reports the result to a
 * ChangePwdView, which setView must supply first. The repository Observable passes through
 * ReactiveExecutor's async transformer, a DefaultSubscriber maps the outcome to changePwdSuccess
 * or changePwdFail, and addSubscription registers the subscription with BasePresenter.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.ChangePwdRepo;
import com.rennemex.dtbib.presenter.preview.ChangePwdView;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Subscription;

public class ChangePwdPresenter extends BasePresenter {
    private ChangePwdView changePwdView;
    private ChangePwdRepo changePwdRepo=new ChangePwdRepo();

    public void setView(ChangePwdView changePwdView) {
        this.changePwdView = changePwdView;
    }

    /**
     * Both passwords go to the repository as given, with no checks in this method. Success carries
     * no data. A failure reports either the server's retCode and retMessage, or the code "99" with
     * the throwable's message, which may be null.
     */
    public void changePwd(String oldPswd, String newPswd) {
        Subscription subscription = changePwdRepo.changePwd(oldPswd, newPswd)
                .compose(ReactiveExecutor.<ResponseDataWrapper>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper>() {
                    @Override
                    public void onNext(ResponseDataWrapper wrapper) {
                        super.onNext(wrapper);
                        changePwdView.changePwdSuccess();
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        changePwdView.changePwdFail("99",e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        changePwdView.changePwdFail(e.retCode,e.retMessage);
                    }
                });
        addSubscription(subscription);
    }
}
