/*
 * Registers this device's push client id with the backend, and records in AppArgs when the server
 * accepts the binding. bindClient builds a PushService from the front-end endpoint on each call
 * and subscribes a BindClientIdSubscriber to it. That subscriber's callbacks only pass text to A
 * and set the device-bound flag.
 */
package com.rennemex.dtbib.presenter;

import android.content.Context;
import android.os.Bundle;

import com.rennemex.dtbib.A;
import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.core.BasePresenter;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.network.RetrofitCreator;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.service.PushService;
import com.rennemex.dtbib.response.ResponseDataWrapper;

public class PushPresenter extends BasePresenter {

    private final Context context;

    public PushPresenter(Context context) {
        this.context = context;
    }

    /**
     * Sends four values: the device's unique id from AppArgs, the configured push app name, the
     * given client id, and the platform string Android.
     */
    public void bindClient(String cid) {
        addSubscription(RetrofitCreator.getDefaultRetrofitCreator(AppConfig.getFrontEndpoint()).getService(PushService.class)
                .bindUid(AppArgs.getDevUniqueID(), AppConfig.PUSH_APP_NAME,cid, "Android")
                .compose(ReactiveExecutor.<ResponseDataWrapper>asyncTransformer()).subscribe(new BindClientIdSubscriber()));
    }

    public void processCustomMessage(Bundle bundle){

    }
    private class BindClientIdSubscriber extends DefaultSubscriber<ResponseDataWrapper> {

        @Override
        public void onCommonError(Throwable e) {
            A.e(e.toString());
        }

        @Override
        public void onApiError(ApiException e) {
            A.e(e.retCode + ": " + e.retMessage);
        }

        @Override
        public void onNext(ResponseDataWrapper wrapper) {
            // Only a response whose wrapper reports success marks the device as bound. Any other
            // response leaves the flag untouched and passes just the wrapper's code to A.i.
            if (wrapper.isSuccess()) {
                A.i("onNext: bind success");
                AppArgs.setDeviceIsBind(true);
            } else {
                A.i("onNext: fail and msg is " + wrapper.code);
            }
        }
    }

}
