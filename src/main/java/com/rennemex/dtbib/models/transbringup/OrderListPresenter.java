/*
 * Queries a page of merchants and one merchant's details. Each request carries the stored login
 * key and a sign from SignUtil, and is posted through TransBringUpRequest. Both failure paths
 * toast the message and then call onLoadError. The view must also be an Activity.
 */
package com.rennemex.dtbib.models.transbringup;

import android.app.Activity;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.bases.utils.security.SignUtil;

/**
 * 分页查询可提额商户，及查询商户基本信息
 */
public class OrderListPresenter implements OrderListContract.Presenter {

    private final OrderListContract.View2 view;
    private final Activity activity;

    public OrderListPresenter(OrderListContract.View2 view) {
        this.view = view;
        // The constructor throws ClassCastException if the view is not an Activity.
        this.activity = (Activity) view;
    }

    @Override
    public void loadOrders(int page, String type, String keyword) {
        RequestModel.TransBringUpModule model = new RequestModel.TransBringUpModule();
        model.setLoginKey(APLike.getLoginKey());
        // The type argument is sent as the model's level, and the keyword as its customer number
        // or name.
        model.setLevel(type);
        model.setPage(page);
        model.setCustomerNoOrName(keyword);
        try {
            // Set last so the sign comes from the filled model. A failure is only logged, and the
            // request goes out without a sign.
            model.setSign(SignUtil.getSign(model));
        } catch (Exception e) {
            LogUtil.e("fk", "OrderListPresenter sign " + e.getMessage());
        }
        TransBringUpRequest.post(activity, model, ResponseModel.TransBringUpModule.class, new TransBringUpRequest.Listener<ResponseModel.TransBringUpModule>() {
            @Override
            public void onSuccess(ResponseModel.TransBringUpModule response) {
                // The data list is passed unchecked, so the view receives null when the server
                // sends no data.
                view.onOrdersLoaded(response.data);
            }

            @Override
            public void onFailure(String code, String msg) {
                TransBringUpRequest.toast(activity, msg);
                view.onLoadError(code, msg);
            }
        });
    }

    @Override
    public void requestMerchantInfo(String customerNo) {
        RequestModel.GetMerChenInfo model = new RequestModel.GetMerChenInfo();
        model.setLoginKey(APLike.getLoginKey());
        model.setCustomerNo(customerNo);
        try {
            model.setSign(SignUtil.getSign(model));
        } catch (Exception e) {
            LogUtil.e("fk", "OrderListPresenter sign " + e.getMessage());
        }
        TransBringUpRequest.post(activity, model, ResponseModel.GetMerChenInfo.class, new TransBringUpRequest.Listener<ResponseModel.GetMerChenInfo>() {
            @Override
            public void onSuccess(ResponseModel.GetMerChenInfo response) {
                // A successful reply with null data gives no callback at all.
                if (response.data != null) {
                    view.onMerchantInfo(response.data);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                TransBringUpRequest.toast(activity, msg);
                view.onLoadError(code, msg);
            }
        });
    }
}
