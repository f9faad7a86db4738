/*
 * Sends a chosen brand code to the server through BrandSetRepo and reports the outcome to a
 * BrandSetView. The request passes through ReactiveExecutor's async transformer, a
 * DefaultSubscriber maps success or failure to setSuccess or setFail, and addSubscription
 * registers the subscription with BasePresenter.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.BrandSetRepo;
import com.rennemex.dtbib.presenter.preview.BrandSetView;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import rx.Subscription;

public class BrandSetPresenter extends BasePresenter {
    private BrandSetView mBrandSetView;
    private BrandSetRepo brandSetRepo = new BrandSetRepo();

    public void setView(BrandSetView mBrandSetView) {
        this.mBrandSetView = mBrandSetView;
    }

    /**
     * The reply body is ignored, and any reply that reaches onNext counts as success. A non-API
     * error reports the code "99" with the throwable's message, which may be null.
     */
    public void setBrand(String brandCode) {
        Subscription subscription = brandSetRepo.setBrand(brandCode)
                .compose(ReactiveExecutor.<ResponseDataWrapper>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper>() {
                    @Override
                    public void onNext(ResponseDataWrapper wrapper) {
                        super.onNext(wrapper);
                        mBrandSetView.setSuccess();
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        mBrandSetView.setFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        mBrandSetView.setFail(e.retCode, e.retMessage);

                    }
                });
        addSubscription(subscription);
    }


}
