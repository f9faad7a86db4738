/*
 * Declares loading a paged merchant list with a type and keyword filter, and fetching one
 * merchant's basic details.
 */
package com.rennemex.dtbib.models.transbringup;

import com.rennemex.dtbib.bases.models.ResponseModel;

import java.util.List;

/**
 * 交易提额商户列表
 */
public interface OrderListContract {

    interface View2 {
        /**
         * Receives the response's data as is, which may be null; OrderAdapter expects
         * TransBringUpInfo elements.
         */
        void onOrdersLoaded(List orderList);

        void onMerchantInfo(ResponseModel.GetMerChenInfo.GetMerChenInfoVo customerInfo);

        /**
         * Shared by both requests, so the view cannot tell from this call which request failed.
         */
        void onLoadError(String code, String msg);
    }

    interface Presenter {
        /**
         * @param type all/self/down
         */
        void loadOrders(int page, String type, String keyword);

        void requestMerchantInfo(String customerNo);
    }
}
