/*
 * Changes the login password by posting the old and new password together with the stored login
 * key. The view given to the constructor is also used as an Activity, both as the request context
 * and as the source of the network-error text. A reply with response code "0" stores the returned
 * login key and user type before the view is told. Every reported outcome goes through showResult,
 * but a null parsed result returns without any callback.
 */
package com.rennemex.dtbib.models.personalcenter.resetpwd;

import android.app.Activity;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.models.personalcenter.network.respmodel.RespResetPwdModel;

import okhttp3.Request;

/**
 * 修改登录密码：提交原密码和新密码，成功后保存服务器返回的新登录信息
 */
public class ResetPwdPresenter implements ResetPwdContract.Presenter {

    private final ResetPwdContract.View view;

    public ResetPwdPresenter(ResetPwdContract.View view) {
        this.view = view;
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        // This cast runs before the try block, so a view that is not an Activity throws
        // ClassCastException to the caller rather than being reported through showResult.
        final Activity activity = (Activity) view;
        try {
            RequestModel.ResetPwdModel model = new RequestModel.ResetPwdModel()
                    .setPassword(oldPassword)
                    .setNewPassword(newPassword)
                    .setLoginKey(APLike.getLoginKey());
            OkHttpUtil.getInstance().sendRequest("Post", activity, model, model.getUrl(), new RequestCallback<RespResetPwdModel>() {
                @Override
                public void success(Request request, RespResetPwdModel result) {
                    if (result == null) {
                        return;
                    }
                    // Success is exactly response code "0". Login data is saved only when content
                    // is present, yet showResult still reports success when content is null.
                    boolean success = "0".equals(result.getResponseCode());
                    if (success && result.getContent() != null) {
                        APLike.setLoginKey(result.getContent().getLoginKey());
                        APLike.setUserType(result.getContent().getUserType());
                    }
                    view.showResult(success, result.getShowMsg());
                }

                @Override
                public void fail(Request request, String errorMsg) {
                    // Transport failures and exceptions while building or sending the request both
                    // show the same generic network-error string, never the server's message.
                    view.showResult(false, activity.getString(R.string.erro_net));
                }
            });
        } catch (Exception e) {
            view.showResult(false, activity.getString(R.string.erro_net));
        }
    }
}
