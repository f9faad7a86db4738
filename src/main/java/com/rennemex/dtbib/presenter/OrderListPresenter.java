/*
 * Loads transaction order lists and a single transaction's detail through TransOrderRepo, and
 * reports results to the OrderListView. Order list requests are scoped to the brand currently
 * stored in AppArgs, while detail requests use only the order number. Each request has its own
 * success and failure callbacks on the same view, which setView must attach before any response
 * arrives.
 */
package com.rennemex.dtbib.presenter;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.TradDetailMoudel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.TransOrderRepo;
import com.rennemex.dtbib.presenter.preview.OrderListView;
import com.rennemex.dtbib.request.TransOrderRequestBean;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.response.TransOrderListResponse;

public class OrderListPresenter extends BasePresenter{
    private OrderListView orderListView;
    private TransOrderRepo transOrderRepo = new TransOrderRepo();

    public void setView(OrderListView orderListView){
        this.orderListView = orderListView;
    }

    public void getOrderList(TransOrderRequestBean bean, final boolean refreshFlag){
        // Overwrites any brand code the caller put in the bean with the one stored in AppArgs.
        // This mutates the caller's bean, and the list always follows the stored brand.
        bean.setBrandCode(AppArgs.getBrandCode());
        addSubscription(transOrderRepo.getOrderList(bean).compose(ReactiveExecutor.<ResponseDataWrapper<TransOrderListResponse>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<TransOrderListResponse>>() {
                    @Override
                    public void onNext(ResponseDataWrapper<TransOrderListResponse> response) {
                        super.onNext(response);
                        // refreshFlag true replaces the list through onDataRefresh; false passes
                        // the response to loadMore.
                        if (refreshFlag) {
                            orderListView.onDataRefresh(response.data);
                        } else {
                            orderListView.loadMore(response.data);
                        }
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        // Non-API errors report code 99 with the throwable's message; API errors
                        // keep the server's retCode and retMessage.
                        orderListView.getOrderFail("99", e.getMessage());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        orderListView.getOrderFail(e.retCode, e.retMessage);
                    }
                }));
    }

    public void getTradDetail(String orderNo) {
        addSubscription(transOrderRepo.getTransOrderDetail(orderNo).compose(ReactiveExecutor.<ResponseDataWrapper<TradDetailMoudel>>asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<TradDetailMoudel>>() {

                    @Override
                    public void onNext(ResponseDataWrapper<TradDetailMoudel> data) {
                        super.onNext(data);
                        orderListView.getTradDetailSuccess(data.data);
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        // Unlike the list request, detail failures that are not API errors drop
                        // the throwable's message and report code 99 with a fixed text.
                        orderListView.getTradDetailFail("99", "网络异常");
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        orderListView.getTradDetailFail(e.retCode, e.retMessage);
                    }
                }));

    }
}
