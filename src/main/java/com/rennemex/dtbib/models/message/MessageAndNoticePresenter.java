/*
 * Builds signed list and delete requests for either notices or personal messages and sends them as
 * POSTs. messageType chooses both the request class and the response class. A list page ends with
 * onDataLoaded on a successful reply, a toast otherwise, and view.start in every case, including a
 * failed request or an exception. Deletion reports only through toasts and never calls the view.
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

import java.util.List;

import okhttp3.Request;

/**
 * 消息/公告列表 Presenter，一个实例只服务一种 MessageType：showTab 按页加载列表交给界面，setTitle 删除一条。
 * ResponseModel 不是 BaseResponseModel，OkHttpUtil 把返回体原样交给回调，这里用 ModelParser 解析。
 */
public class MessageAndNoticePresenter implements MessageAndNoticeContract.Presenter {

    private MessageAndNoticeContract.View view;
    /**
     * Fixed at construction. It selects both the request class sent and the class the reply is
     * parsed into, so the two stay matched.
     */
    private MessageAndNoticeContract.MessageType messageType;

    public MessageAndNoticePresenter(MessageAndNoticeContract.View view, MessageAndNoticeContract.MessageType messageType) {
        this.view = view;
        this.messageType = messageType;
    }

    @Override
    public MessageAndNoticeContract.MessageType getMessageType() {
        return messageType;
    }

    @Override
    public void showTab(int page) {
        try {
            RequestModel request;
            if (messageType == MessageAndNoticeContract.MessageType.NOTICE) {
                // SignUtil.getSign receives the model after loginKey and currentPage are filled
                // in, and the result is stored back on the same model.
                RequestModel.NoticeListModel model = new RequestModel.NoticeListModel().setLoginKey(APLike.getLoginKey()).setCurrentPage(page);
                model.setSign(SignUtil.getSign(model));
                request = model;
            } else {
                RequestModel.MessageListModel model = new RequestModel.MessageListModel().setLoginKey(APLike.getLoginKey()).setCurrentPage(page);
                model.setSign(SignUtil.getSign(model));
                request = model;
            }
            send(request, new RequestCallback<String>() {
                @Override
                public void success(Request req, String body) {
                    // A raw List, because notice and message pages have different element types.
                    // data stays null when the body does not parse.
                    List data = null;
                    ResponseModel model;
                    if (messageType == MessageAndNoticeContract.MessageType.NOTICE) {
                        ResponseModel.NoticeListModel notices = ModelParser.toModel(body, ResponseModel.NoticeListModel.class);
                        model = notices;
                        if (notices != null) data = notices.data;
                    } else {
                        ResponseModel.MessageListModel messages = ModelParser.toModel(body, ResponseModel.MessageListModel.class);
                        model = messages;
                        if (messages != null) data = messages.data;
                    }
                    // A successful reply without a list still calls onDataLoaded, passing null.
                    if (model != null && model.isSuccess()) {
                        view.onDataLoaded(data);
                    } else {
                        Toast.makeText(APLike.application, "查询失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                    // On success, start runs only after onDataLoaded has received the page.
                    view.start();
                }

                @Override
                public void fail(Request req, String errorMsg) {
                    Toast.makeText(APLike.application, "查询失败，请检查网络", Toast.LENGTH_SHORT).show();
                    view.start();
                }
            });
        } catch (Exception e) {
            // An exception while building, signing or sending is logged and still ends with start,
            // like both callback paths.
            LogUtil.e("fk", "MessageAndNoticePresenter showTab " + e.getMessage());
            view.start();
        }
    }

    @Override
    public void setTitle(String id) {
        try {
            RequestModel request;
            if (messageType == MessageAndNoticeContract.MessageType.NOTICE) {
                RequestModel.DeleteNoticeModel model = new RequestModel.DeleteNoticeModel().setLoginKey(APLike.getLoginKey()).setNoticeId(id);
                model.setSign(SignUtil.getSign(model));
                request = model;
            } else {
                RequestModel.DeleteMessageModel model = new RequestModel.DeleteMessageModel().setLoginKey(APLike.getLoginKey()).setMessageId(id);
                model.setSign(SignUtil.getSign(model));
                request = model;
            }
            send(request, new RequestCallback<String>() {
                @Override
                public void success(Request req, String body) {
                    // The reply is parsed into the base ResponseModel, because only its success
                    // flag and rspMsg are read.
                    ResponseModel model = ModelParser.toModel(body, ResponseModel.class);
                    if (model != null && model.isSuccess()) {
                        Toast.makeText(APLike.application, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // An unparsed body shows a fixed failure text; a parsed failure shows the
                        // server's rspMsg.
                        Toast.makeText(APLike.application, model == null ? "删除失败" : model.getRspMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void fail(Request req, String errorMsg) {
                    Toast.makeText(APLike.application, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Here an exception is only logged; no toast or view call follows.
            LogUtil.e("fk", "MessageAndNoticePresenter setTitle " + e.getMessage());
        }
    }

    /**
     * Sets the shared dialog flag, then posts with the application context. Exceptions reach the
     * caller's catch block.
     */
    private void send(RequestModel request, RequestCallback<String> callback) throws Exception {
        OkHttpUtil.getInstance().setHideRequestDialog(!request.needLoading());
        OkHttpUtil.getInstance().sendRequest(OkHttpUtil.HTTP_REQUEST_POST, APLike.application, request, request.getUrl(), callback);
    }
}
