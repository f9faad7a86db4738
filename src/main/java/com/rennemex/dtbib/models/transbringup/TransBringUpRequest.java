/*
 * Shared POST helper for these screens. It sends a RequestModel to its own URL, takes the reply as
 * a raw string and parses it into the given ResponseModel class. Each request ends in exactly one
 * Listener call: onSuccess when isSuccess is true, otherwise onFailure. A parse error, null
 * result, transport failure or thrown exception all give onFailure with an empty code and the
 * network-error string. Server-side failures pass the response's code and message through instead.
 */
package com.rennemex.dtbib.models.transbringup;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.log.ToastUtil;
import com.rennemex.dtbib.bases.utils.network.ModelParser;

import okhttp3.Request;

/**
 * 交易提额各页面共用的请求发送：POST 请求模型，按 ResponseModel 解析返回，区分成功与失败
 */
final class TransBringUpRequest {

    /**
     * onFailure's code is empty for local or network errors, so callers can tell them apart from
     * server codes.
     */
    interface Listener<T extends ResponseModel> {
        void onSuccess(T response);

        void onFailure(String code, String msg);
    }

    private TransBringUpRequest() {
    }

    static <T extends ResponseModel> void post(final Activity activity, RequestModel model, final Class<T> responseClass, final Listener<T> listener) {
        try {
            // The loading-dialog flag is set on the shared OkHttpUtil instance before every send,
            // so each request's needLoading decides whether a dialog is shown.
            OkHttpUtil.getInstance().setHideRequestDialog(!model.needLoading());
            // ResponseModel 不是 BaseResponseModel，OkHttpUtil 交回原始字符串
            OkHttpUtil.getInstance().sendRequest(OkHttpUtil.HTTP_REQUEST_POST, activity, model, model.getUrl(), new RequestCallback<String>() {
                @Override
                public void success(Request request, String body) {
                    T response;
                    try {
                        // Any parse exception becomes null, which is reported below as a network
                        // error rather than thrown.
                        response = ModelParser.toModel(body, responseClass);
                    } catch (Exception e) {
                        response = null;
                    }
                    if (response == null) {
                        listener.onFailure("", activity.getString(R.string.erro_net));
                    } else if (response.isSuccess()) {
                        // Only a response whose isSuccess is true reaches onSuccess; the listener
                        // receives the whole parsed model.
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getCode(), response.getRspMsg());
                    }
                }

                @Override
                public void fail(Request request, String errorMsg) {
                    listener.onFailure("", activity.getString(R.string.erro_net));
                }
            });
        } catch (Exception e) {
            // Exceptions from building or sending the request land here, still giving exactly one
            // onFailure.
            listener.onFailure("", activity.getString(R.string.erro_net));
        }
    }

    static void toast(Activity activity, String msg) {
        // Null or empty messages are skipped, so failures without text show no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance(activity).show(msg, Toast.LENGTH_SHORT);
        }
    }
}
