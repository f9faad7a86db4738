/*
 * Declares requesting one merchant's transaction and settlement limits and showing either the
 * result or an error.
 */
package com.rennemex.dtbib.models.transbringup;

import com.rennemex.dtbib.bases.models.ResponseModel;

/**
 * 商户交易/结算限额
 */
public interface TranBringUpContract {

    interface View2 {
        void showCustomerLimit(ResponseModel.CustomerLimit obj);

        /**
         * Gets the failure code or, for a success without data, the response's own code.
         */
        void showError(String type, String errorInfo);
    }

    interface Presenter {
        void requestCustomerLimit(String customerNo);
    }
}
