/*
 * Loads improve-amount merchant records and one merchant's bank-auth details through
 * ImproveAmountRepo, and hands each result or failure to the attached ImproveAmountListView. Each
 * request is composed with ReactiveExecutor's async transformer and registered with the base
 * presenter through addSubscription. Both requests handle failures the same way: API errors
 * forward the server's retCode and retMessage, and any other error reports the fixed code 99 with
 * a fixed message. setView must be called before a response arrives, because every callback
 * dereferences the view field.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.BankAuthMerchantMoudel;
import com.rennemex.dtbib.model.ImproveAmountMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.ImproveAmountRepo;
import com.rennemex.dtbib.presenter.preview.ImproveAmountListView;
import com.rennemex.dtbib.request.ImproveAmountRequestBean;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

public class ImproveAmountPresenter extends BasePresenter{
    private ImproveAmountListView improveAmountListView;
    private ImproveAmountRepo improveAmountRepo = new ImproveAmountRepo();

    public void setView(ImproveAmountListView improveAmountListView){
        this.improveAmountListView = improveAmountListView;
    }

    /**
     * Sends the request bean to the repo unchanged. refreshFlag is captured by the subscriber and
     * decides where the list goes: true hands response.data to onDataRefresh, and false hands the
     * same payload to loadMore.
     */
    public void getImproveAmountMerchantList(ImproveAmountRequestBean bean, final boolean refreshFlag){
        addSubscription(improveAmountRepo.getMerchantList(bean).compose(ReactiveExecutor.<ResponseDataWrapper<List<ImproveAmountMoudel>>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<List<ImproveAmountMoudel>>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<List<ImproveAmountMoudel>> response) {
                        super.onNext(response);
                        if (refreshFlag) {
                            improveAmountListView.onDataRefresh(response.data);
                        } else {
                            improveAmountListView.loadMore(response.data);
                        }
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        // This drops the throwable's own detail, so the view always gets code 99
                        // and the same fixed text. List failures are reported through
                        // getOrderFail, not through a list-specific callback.
                        improveAmountListView.getOrderFail("99", "请求异常");
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Passes the server's retCode and retMessage through unchanged, so the
                        // view can tell them apart from the generic 99 case.
                        improveAmountListView.getOrderFail(e.retCode, e.retMessage);
                    }
                }));
    }

    /**
     * Fetches one merchant by merchantNo and brandCode. Success goes to getMerchantInfo and
     * failure to getMerchantInfoFail, so these results never reach the list callbacks used by
     * getImproveAmountMerchantList.
     */
    public void getMerchantInfo(String merchantNo, String brandCode){
        addSubscription(improveAmountRepo.getMerchantInfo(merchantNo, brandCode).compose(ReactiveExecutor.<ResponseDataWrapper<BankAuthMerchantMoudel>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<BankAuthMerchantMoudel>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<BankAuthMerchantMoudel> response) {
                        super.onNext(response);
                        improveAmountListView.getMerchantInfo(response.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        improveAmountListView.getMerchantInfoFail("99", "请求异常");
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        improveAmountListView.getMerchantInfoFail(e.retCode, e.retMessage);
                    }
                }));
    }
}
