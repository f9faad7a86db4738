/*
 * Pairs one presenter call with two view callbacks. In the implementation, onError gets an empty
 * code when the body could not be parsed or the request failed.
 */
package com.rennemex.dtbib.models.home.Matter;

import com.rennemex.dtbib.bases.models.ResponseModel;

/**
 * 待办事项的 MVP 约定：Presenter 请求待办列表，界面显示列表或错误。
 */
public interface MatterContract {
    interface MatterView {
        void onMatterLoaded(ResponseModel.MatterModule model);

        void onError(String errorCode, String errorMsg);
    }

    interface MatterPresenter {
        void requestMatters();
    }
}
