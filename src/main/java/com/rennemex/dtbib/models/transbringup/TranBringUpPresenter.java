/*
 * Requests one merchant's limits with the login key and a SignUtil sign, posted through
 * TransBringUpRequest. Data goes to showCustomerLimit, and everything else goes to showError.
 * Unlike the other presenters here it shows no toast. The view must also be an Activity.
 */
package com.rennemex.dtbib.models.transbringup;

import android.app.Activity;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.bases.utils.security.SignUtil;

/**
 * 查询商户限额
 */
public class TranBringUpPresenter implements TranBringUpContract.Presenter {

    private final TranBringUpContract.View2 view;
    private final Activity activity;

    public TranBringUpPresenter(TranBringUpContract.View2 view) {
        this.view = view;
        this.activity = (Activity) view;
    }

    @Override
    public void requestCustomerLimit(String customerNo) {
        RequestModel.CustomerLimit model = new RequestModel.CustomerLimit();
        model.setLoginKey(APLike.getLoginKey());
        model.setCustomerNo(customerNo);
        try {
            // A signing failure is only logged; the request is still sent.
            model.setSign(SignUtil.getSign(model));
        } catch (Exception e) {
            LogUtil.e("fk", "TranBringUpPresenter sign " + e.getMessage());
        }
        TransBringUpRequest.post(activity, model, ResponseModel.CustomerLimit.class, new TransBringUpRequest.Listener<ResponseModel.CustomerLimit>() {
            @Override
            public void onSuccess(ResponseModel.CustomerLimit response) {
                // The whole response is passed on, not just its data, once data is known to be
                // non-null.
                if (response.data != null) {
                    view.showCustomerLimit(response);
                } else {
                    view.showError(response.getCode(), response.getRspMsg());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failures are not toasted here; the view decides how to show them.
                view.showError(code, msg);
            }
        });
    }
}
