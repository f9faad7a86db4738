/*
 * Loads one notice or message by id and marks it read. The int type given at construction chooses
 * the signed request class and the response class. A loaded item goes to showDetails as title,
 * content, createTime and id. An unsuccessful reply shows a toast through showError, and a failed
 * request toasts its error text. Marking an item read only logs the outcome.
 */
package com.rennemex.dtbib.models.message;

import android.widget.Toast;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.models.ResponseModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.bases.utils.network.ModelParser;
import com.rennemex.dtbib.bases.utils.security.SignUtil;

import okhttp3.Request;

/**
 * 消息/公告详情 Presenter。type 2 为个人消息，1 为公告，其他值不发请求。
 */
public class MessageDetailsPresenterImpl implements MessageDetailsContract.MessageDetailsPresenter {

    private static final int TYPE_NOTICE = 1;
    private static final int TYPE_MESSAGE = 2;

    private MessageDetailsContract.MessageDetailsView view;
    /**
     * Fixed per instance, and success parsing branches on it again. A type of 1 parses notices;
     * anything else that reaches the callback can only be 2, because other values return before
     * sending, and parses messages.
     */
    private int type;

    public MessageDetailsPresenterImpl(MessageDetailsContract.MessageDetailsView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void loadMessage(String id) {
        try {
            RequestModel request;
            if (type == TYPE_NOTICE) {
                RequestModel.DetailNoticeModel model = new RequestModel.DetailNoticeModel().setLoginKey(APLike.getLoginKey()).setNoticeId(id);
                model.setSign(SignUtil.getSign(model));
                request = model;
            } else if (type == TYPE_MESSAGE) {
                RequestModel.DetailMessageModel model = new RequestModel.DetailMessageModel().setLoginKey(APLike.getLoginKey()).setMessageId(id);
                model.setSign(SignUtil.getSign(model));
                request = model;
            } else {
                return;
            }
            send(request, new RequestCallback<String>() {
                @Override
                public void success(Request req, String body) {
                    if (type == TYPE_NOTICE) {
                        ResponseModel.DetailNoticeModel model = ModelParser.toModel(body, ResponseModel.DetailNoticeModel.class);
                        if (model != null && model.isSuccess() && model.data != null) {
                            // The id handed to the view comes from the response data, not from the
                            // argument.
                            view.showDetails(model.data.title, model.data.content, model.data.createTime, model.data.id);
                        } else {
                            showError(model);
                        }
                    } else {
                        ResponseModel.DetailMessageModel model = ModelParser.toModel(body, ResponseModel.DetailMessageModel.class);
                        if (model != null && model.isSuccess() && model.data != null) {
                            view.showDetails(model.data.title, model.data.content, model.data.createTime, model.data.id);
                        } else {
                            showError(model);
                        }
                    }
                }

                @Override
                public void fail(Request req, String errorMsg) {
                    // The failure text from OkHttpUtil is shown unchanged.
                    Toast.makeText(APLike.application, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // An exception while building, signing or sending is only logged; the view is not
            // called.
            LogUtil.e("fk", "MessageDetailsPresenterImpl loadMessage " + e.getMessage());
        }
    }

    @Override
    public void markAsRead(String id) {
        try {
            // ids is a one-element JSON-style array string: id 42 gives ["42"].
            String ids = "[\"" + id + "\"]";
            RequestModel request;
            if (type == TYPE_NOTICE) {
                RequestModel.ReadNoticeModel model = new RequestModel.ReadNoticeModel().setLoginKey(APLike.getLoginKey()).setIds(ids);
                model.setSign(SignUtil.getSign(model));
                request = model;
            } else if (type == TYPE_MESSAGE) {
                RequestModel.ReadMessageModel model = new RequestModel.ReadMessageModel().setLoginKey(APLike.getLoginKey()).setIds(ids);
                model.setSign(SignUtil.getSign(model));
                request = model;
            } else {
                return;
            }
            send(request, new RequestCallback<String>() {
                @Override
                public void success(Request req, String body) {
                    ResponseModel model = ModelParser.toModel(body, ResponseModel.class);
                    // Both outcomes are logged at error level under the same tag. When the reply
                    // does not parse or is not successful, the raw body is logged.
                    LogUtil.e("fk", "markAsRead " + (model != null && model.isSuccess() ? "已读成功" : body));
                }

                @Override
                public void fail(Request req, String errorMsg) {
                    LogUtil.e("fk", "markAsRead " + errorMsg);
                }
            });
        } catch (Exception e) {
            LogUtil.e("fk", "MessageDetailsPresenterImpl markAsRead " + e.getMessage());
        }
    }

    /**
     * A null model means the body did not parse and is shown as a network failure; otherwise the
     * server's rspMsg is shown.
     */
    private void showError(ResponseModel model) {
        Toast.makeText(APLike.application, model == null ? "查询失败，请检查网络" : model.getRspMsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the shared dialog flag from needLoading, then posts with the application context.
     * Exceptions reach the caller's catch block.
     */
    private void send(RequestModel request, RequestCallback<String> callback) throws Exception {
        OkHttpUtil.getInstance().setHideRequestDialog(!request.needLoading());
        OkHttpUtil.getInstance().sendRequest(OkHttpUtil.HTTP_REQUEST_POST, APLike.application, request, request.getUrl(), callback);
    }
}
