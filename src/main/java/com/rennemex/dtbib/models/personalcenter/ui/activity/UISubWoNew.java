/*
 * The "me" tab shows the account balance and the size of the cache, and sends taps to cache
 * clearing, logout or other screens. onCreate binds views through ButterKnife and fills the cache
 * size once. onResume asks for the balance each time the screen comes to the front. Both the
 * balance and logout requests post only the stored login key and report failures as short toasts.
 * Only a logout answered with response code "0" clears local login state, closes the tracked
 * activities and opens the login screen.
 */
package com.rennemex.dtbib.models.personalcenter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppManager2;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.ui.activity.UIAboutDTB;
import com.rennemex.dtbib.bases.utils.DataCleanManager;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.models.myaccount.ui.activity.MyAccountAcitivy;
import com.rennemex.dtbib.models.newrealname.ui.activity.RealNameAty;
import com.rennemex.dtbib.models.personalcenter.login.LoginActivity;
import com.rennemex.dtbib.models.personalcenter.network.reqmodel.ReqRemainAccountInfoModel;
import com.rennemex.dtbib.models.personalcenter.network.respmodel.RespLogoutModel;
import com.rennemex.dtbib.models.personalcenter.network.respmodel.RespRemainAccountInfoModel;

import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

/**
 * "我的" 标签页：账户余额、我的账户、我的资料、账号密码、关于我们、清除缓存、退出登录
 */
public class UISubWoNew extends Activity {

    /**
     * Filled from the balance reply's account amount; it keeps its last text when a request fails.
     */
    @BindView(R.id.wo_zhye)
    TextView txtBalance;
    /**
     * Shows the combined size of the cacheDirs directories; it is set on create and reset right
     * after each clean.
     */
    @BindView(R.id.wo_clear_txt)
    TextView woClearTxt;
    @BindView(R.id.sub_wo_clear)
    RelativeLayout subWoClear;
    @BindView(R.id.h_left_tv)
    TextView hLeftTv;
    @BindView(R.id.h_right_tv)
    TextView hRightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_wo_new);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before this line, because the bound fields are null until
        // then.
        woClearTxt.setText(DataCleanManager.getAllSizeByList(cacheDirs()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate refreshes the balance after returning from any
        // screen this tab opened.
        requestBalance();
    }

    /**
     * Handles six click ids: the first two act in place (clean the cache, log out), and the other
     * four each start one activity.
     */
    @OnClick({R.id.sub_wo_clear, R.id.sub_wo_btn, R.id.sub_wo_wdzh_r, R.id.sub_wo_wdzl_r, R.id.sub_wo_czmm_r, R.id.sub_wo_gywm_r})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.sub_wo_clear:
                // The size is recomputed from the same directory list after cleaning, so the label
                // shows whatever is left rather than a fixed zero.
                DataCleanManager.cleanByList(cacheDirs());
                woClearTxt.setText(DataCleanManager.getAllSizeByList(cacheDirs()));
                U.show(this, "缓存清理成功", Toast.LENGTH_SHORT);
                break;
            case R.id.sub_wo_btn:
                logout();
                break;
            case R.id.sub_wo_wdzh_r:
                startActivity(new Intent(this, MyAccountAcitivy.class));
                break;
            case R.id.sub_wo_wdzl_r:
                startActivity(new Intent(this, RealNameAty.class));
                break;
            case R.id.sub_wo_czmm_r:
                startActivity(new Intent(this, PrivacyAty.class));
                break;
            case R.id.sub_wo_gywm_r:
                startActivity(new Intent(this, UIAboutDTB.class));
                break;
        }
    }

    /**
     * 清除缓存所清理的目录：应用缓存、应用文件、外部缓存
     */
    private static List<String> cacheDirs() {
        // A new list is built on each call, so the directory paths are resolved every time rather
        // than cached.
        return Arrays.asList(DataCleanManager.DATA_CACHE, DataCleanManager.DATA_FILE, DataCleanManager.getExternaLCache());
    }

    /**
     * 账户余额
     */
    private void requestBalance() {
        // A null parsed result returns silently. A non-"0" code or missing content shows the
        // server message. Transport failures and thrown exceptions show the network-error string.
        try {
            ReqRemainAccountInfoModel reqModel = new ReqRemainAccountInfoModel();
            reqModel.setLoginKey(APLike.getLoginKey());
            // The callbacks touch txtBalance and show toasts with this activity as context.
            OkHttpUtil.getInstance().sendRequest("Post", this, reqModel, AppConfig.BASE_URL + "recommender/remainAccountInfo",
                    new RequestCallback<RespRemainAccountInfoModel>() {
                        @Override
                        public void success(Request request, RespRemainAccountInfoModel result) {
                            if (result == null) {
                                return;
                            }
                            if ("0".equals(result.getResponseCode()) && result.getContent() != null) {
                                txtBalance.setText(result.getContent().getAccountAmount());
                            } else {
                                U.show(UISubWoNew.this, result.getShowMsg(), Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void fail(Request request, String e) {
                            U.show(UISubWoNew.this, getString(R.string.erro_net), Toast.LENGTH_SHORT);
                        }
                    });
        } catch (Exception e) {
            U.show(this, getString(R.string.erro_net), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 退出登录：服务器注销登录后清除本地登录信息，关闭标签栏及其下的界面，回到登录界面
     */
    private void logout() {
        try {
            ReqRemainAccountInfoModel reqModel = new ReqRemainAccountInfoModel();
            reqModel.setLoginKey(APLike.getLoginKey());
            // Logout reuses the balance request model because it carries only the login key, and
            // it posts that key to the logout path.
            OkHttpUtil.getInstance().sendRequest("Post", this, reqModel, AppConfig.BASE_URL + "recommender/logout",
                    new RequestCallback<RespLogoutModel>() {
                        @Override
                        public void success(Request request, RespLogoutModel result) {
                            if (result == null) {
                                return;
                            }
                            // Local cleanup happens only on code "0". Any other code leaves the
                            // user logged in and just shows the server message.
                            if ("0".equals(result.getResponseCode())) {
                                // Local login data is cleared and the activities tracked by
                                // AppManager2 are closed before the login screen is started from
                                // this activity.
                                APLike.logOut();
                                AppManager2.getAppManager().AppExit();
                                startActivity(new Intent(UISubWoNew.this, LoginActivity.class));
                            } else {
                                U.show(UISubWoNew.this, result.getShowMsg(), Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void fail(Request request, String e) {
                            U.show(UISubWoNew.this, getString(R.string.erro_net), Toast.LENGTH_SHORT);
                        }
                    });
        } catch (Exception e) {
            U.show(this, getString(R.string.erro_net), Toast.LENGTH_SHORT);
        }
    }
}
