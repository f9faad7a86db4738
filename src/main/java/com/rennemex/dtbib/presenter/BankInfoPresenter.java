/*
 * Fetches bank details for an account through BankInfoRepo and reports the result to one
 * BankInfoView, which setView must supply first. The repository Observable passes through
 * ReactiveExecutor's async transformer, a DefaultSubscriber turns the reply or error into a view
 * callback, and addSubscription registers the subscription with BasePresenter.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.BankMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.BankInfoRepo;
import com.rennemex.dtbib.presenter.preview.BankInfoView;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Subscription;

public class BankInfoPresenter  extends BasePresenter {
    /**
     * This must be set before the request's callbacks run, because they use it without a null
     * check.
     */
    private BankInfoView bankInfoView;
    private BankInfoRepo bankInfoRepo = new BankInfoRepo();

    public void setView(BankInfoView bankInfoView) {
        this.bankInfoView = bankInfoView;
    }

    public void getBankInfo(String account) {
        Subscription subscription = bankInfoRepo.getBankInfo(account)
                .compose(ReactiveExecutor.<ResponseDataWrapper<BankMoudel>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<BankMoudel>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<BankMoudel> wrapper) {
                        super.onNext(wrapper);
                        bankInfoView.getBankInfoSuccess(wrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        // Unlike BankAuthPresenter, a non-API failure forwards the throwable's own
                        // message, which Throwable allows to be null, together with the fixed code
                        // "99".
                        bankInfoView.getBankInfoFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        bankInfoView.getBankInfoFail(e.retCode, e.retMessage);
                    }
                });
        addSubscription(subscription);
    }
}
