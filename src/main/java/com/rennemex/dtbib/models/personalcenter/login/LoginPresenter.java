/*
 * Sends one login POST built from the typed mobile, password and device id, then acts on the
 * parsed reply. On response code "0" it stores login status, key, user type and name in APLike,
 * and turns fingerprint on. It then opens UINavi, broadcasts LOGIN_RECEVICE_KEY and finishes the
 * activity. Any other code shows the server's showMsg, while transport failures and exceptions
 * during sending show one fixed toast.
 */
package com.rennemex.dtbib.models.personalcenter.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.models.main.ui.activity.UINavi;
import com.rennemex.dtbib.models.personalcenter.network.respmodel.RespLoginModel;

import okhttp3.Request;

/**
 * 登录：提交手机号、密码和设备号，成功后保存登录信息并进入主界面
 */
public class LoginPresenter implements LoginContract.Presenter {

    private final Activity activity;

    public LoginPresenter(LoginContract.View view) {
        // Casts the view, so the login view must be an Activity or the constructor throws
        // ClassCastException.
        this.activity = (Activity) view;
    }

    @Override
    public void login(final String name, String password) {
        try {
            RequestModel.LoginModel loginModel = new RequestModel.LoginModel();
            loginModel.setMobile(name);
            loginModel.setPassword(password);
            // The device id is sent with each login attempt.
            loginModel.setMobileId(APLike.getDevUniqueID());
            // The callback is typed to RespLoginModel, so the reply arrives already parsed. The
            // URL is BASE_URL plus the login path.
            OkHttpUtil.getInstance().sendRequest("Post", activity, loginModel, AppConfig.BASE_URL + "recommender/login", new RequestCallback<RespLoginModel>() {
                @Override
                public void success(Request request, RespLoginModel response) {
                    // A null response matches neither branch and shows nothing.
                    if (response != null && "0".equals(response.getResponseCode())) {
                        APLike.setLoginStatus(true);
                        APLike.setLoginKey(response.getContent().getLoginKey());
                        APLike.setUserType(response.getContent().getUserType());
                        // The name stored is the one typed into the form, not a value from the
                        // reply.
                        APLike.setUserName(name);
                        // 密码登录成功后本机可以开启指纹解锁（开关在 账号密码 → 指纹解锁）
                        APLike.savefingerprint("ON");
                        activity.startActivity(new Intent(activity, UINavi.class));
                        // 通知引导页关闭
                        activity.sendBroadcast(new Intent(APLike.LOGIN_RECEVICE_KEY));
                        // finish() comes after starting UINavi, so pressing back from the main
                        // screen does not return to login.
                        activity.finish();
                    } else if (response != null) {
                        U.show(activity, response.getShowMsg(), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void fail(Request request, String errorMsg) {
                    U.show(activity, "登录异常，请检查网络及登录名和密码", Toast.LENGTH_SHORT);
                }
            });
        } catch (Exception e) {
            U.show(activity, "登录异常，请检查网络及登录名和密码", Toast.LENGTH_SHORT);
        }
    }
}
