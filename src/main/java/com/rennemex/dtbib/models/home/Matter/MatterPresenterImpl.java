/*
 * Sends the to-do request for the current login key as a POST and routes the raw reply body back
 * to the view held from construction. The body is parsed into ResponseModel.MatterModule. Only a
 * parsed, successful model with non-null content reaches onMatterLoaded; a failed request or any
 * other reply goes to onError.
 */
package com.rennemex.dtbib.models.home.Matter;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.bases.utils.network.ModelParser;

import okhttp3.Request;

/**
 * 待办事项 Presenter：recommender/waitTransactThing。ResponseModel 不是 BaseResponseModel，返回体用 ModelParser 解析。
 */
public class MatterPresenterImpl implements MatterContract.MatterPresenter {

    private MatterContract.MatterView view;

    public MatterPresenterImpl(MatterContract.MatterView view) {
        this.view = view;
    }

    @Override
    public void requestMatters() {
        RequestModel.MatterModule request = new RequestModel.MatterModule();
        request.setLoginKey(APLike.getLoginKey());
        try {
            // The loading-dialog flag lives on the shared OkHttpUtil instance, so it is set for
            // each request before sending, from that request's needLoading.
            OkHttpUtil.getInstance().setHideRequestDialog(!request.needLoading());
            OkHttpUtil.getInstance().sendRequest(OkHttpUtil.HTTP_REQUEST_POST, APLike.application, request, request.getUrl(), new RequestCallback<String>() {
                @Override
                public void success(Request req, String body) {
                    ResponseModel.MatterModule model = ModelParser.toModel(body, ResponseModel.MatterModule.class);
                    if (model != null && model.isSuccess() && model.content != null) {
                        view.onMatterLoaded(model);
                    } else {
                        // With no parsed model, the code is empty and the raw body itself is
                        // passed as the message. Otherwise the server's code and rspMsg are used.
                        view.onError(model == null ? "" : model.getCode(), model == null ? body : model.getRspMsg());
                    }
                }

                @Override
                public void fail(Request req, String errorMsg) {
                    view.onError("", errorMsg);
                }
            });
        } catch (Exception e) {
            // An exception while sending is only logged, so in that case the view gets neither
            // callback.
            LogUtil.e("fk", "MatterPresenterImpl " + e.getMessage());
        }
    }
}
