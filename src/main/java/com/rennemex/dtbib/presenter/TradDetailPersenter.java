/*
 * Fetches one trade order's detail for a TradDetailView: getTradDetail calls
 * TransOrderRepo.getTransOrderDetail, applies ReactiveExecutor's asyncTransformer and registers
 * the subscription with addSubscription, and the callbacks call the view set by setView, which
 * therefore must be set before a response arrives.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.TradDetailMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.TransOrderRepo;
import com.rennemex.dtbib.presenter.preview.TradDetailView;
import com.rennemex.dtbib.response.ResponseDataWrapper;

public class TradDetailPersenter extends BasePresenter {

    private TradDetailView tradDetailView;
    private TransOrderRepo transOrderRepo = new TransOrderRepo();

    public void setView(TradDetailView tradMainActivity) {
        this.tradDetailView = tradMainActivity;
    }


    public void getTradDetail(String orderId) {
        addSubscription(transOrderRepo.getTransOrderDetail(orderId)
                .compose(ReactiveExecutor.<ResponseDataWrapper<TradDetailMoudel>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<TradDetailMoudel>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<TradDetailMoudel> tradDetailMoudelResponseWrapper) {
                        super.onNext(tradDetailMoudelResponseWrapper);
                        // The wrapper's data is passed as is to getTradDetailSuccess.
                        tradDetailView.getTradDetailSuccess(tradDetailMoudelResponseWrapper.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        // Unlike the other presenters, non-API failures here send a fixed message
                        // string with code "99" and drop the throwable's own message.
                        tradDetailView.getTradDetailFail("99", "网络异常");
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // API failures pass the exception's retCode and retMessage through.
                        tradDetailView.getTradDetailFail(e.retCode, e.retMessage);
                    }
                }));
    }


}
