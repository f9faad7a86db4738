/*
 * Lock screen shown at app start. An UnlockDialog opens at once and reports back through the
 * Listener methods, either a successful unlock or a request to use password login. A tap on the
 * lock row opens a fresh dialog, while the password-login text logs out and moves to
 * LoginActivity. logout only starts the request and guards against overlapping requests with the
 * requesting flag. Its callers move on to the next screen without waiting for the reply.
 */
package com.rennemex.dtbib.models.personalcenter.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.bases.utils.storage.SharedPrefUtil;
import com.rennemex.dtbib.models.main.ui.activity.UINavi;
import com.rennemex.dtbib.models.personalcenter.login.LoginActivity;
import com.rennemex.dtbib.models.personalcenter.network.reqmodel.ReqRemainAccountInfoModel;
import com.rennemex.dtbib.models.personalcenter.network.respmodel.RespLogoutModel;
import com.rennemex.dtbib.models.personalcenter.ui.dialog.UnlockDialog;

import okhttp3.Request;

public class StartAppUnlockAty extends Activity implements UnlockDialog.Listener {
    private UnlockDialog dialog;

    @BindView(R.id.ll_louck_login)
    LinearLayout llLouckLogin;
    @BindView(R.id.tv_pwd_account_login)
    TextView tvPwdAccountLogin;
    /**
     * Set before a logout request is sent and cleared in both callbacks; while it is true, a
     * further logout only shows a message.
     */
    private boolean requesting = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_startunlouck_layout);
        ButterKnife.bind(this);
        dialog = new UnlockDialog(this);
        dialog.show();
        // The callback is registered after show; the dialog reports to this activity through
        // onUnlockSuccess or onPasswordLoginRequested.
        dialog.setCallback(this);

        llLouckLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new UnlockDialog(StartAppUnlockAty.this);
                dialog.show();
                dialog.setCallback(StartAppUnlockAty.this);
            }
        });

        tvPwdAccountLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
                startActivity(new Intent(StartAppUnlockAty.this, LoginActivity.class));
                finish();
            }
        });

        // Attached to the dialog created in onCreate; it nulls the field when that dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });
    }

    /**
     * Needs network access and no request already running; otherwise it shows a message and
     * returns. The progress dialog opened here is closed in both callbacks.
     */
    private void logout(){
        if (!U.isNetAvailable(this)) {
            U.show(this, getString(R.string.no_net),
                    Toast.LENGTH_SHORT);
            return;
        }
        if (requesting) {
            U.show(this, getString(R.string.is_sending),
                    Toast.LENGTH_SHORT);
            return;
        }
        requesting = true;
        U.showDialog(this);
        try {
            ReqRemainAccountInfoModel reqModel = new ReqRemainAccountInfoModel();
            reqModel.setLoginKey(APLike.getLoginKey());
            OkHttpUtil.getInstance().sendRequest("Post", this, reqModel,
                    AppConfig.BASE_URL + "recommender/logout",
                    new RequestCallback<RespLogoutModel>() {
                        @Override
                        public void success(Request request, RespLogoutModel o) {
                            handleResponse(request, o);
                        }

                        private void handleResponse(Request request, RespLogoutModel result) {
                            requesting = false;
                            U.closeDialog();
                            if (result != null) {
                                // Response code "0" counts as success and clears the local login
                                // through APLike.logOut; any other code shows the server's
                                // message. A null result only resets the flag and closes the
                                // progress dialog.
                                if ("0".equals(result.getResponseCode())) {
                                    APLike.logOut();
                                } else {
                                    U.show(StartAppUnlockAty.this, result.getShowMsg(),
                                            Toast.LENGTH_SHORT);
                                }
                            }
                        }

                        @Override
                        public void fail(Request request, String e) {
                            requesting = false;
                            U.closeDialog();
                        }
                    });
        } catch (Exception e) {
            // logout failures are ignored; the user is sent to the login screen anyway
        }
    }

    @Override
    public void onUnlockSuccess() {
        if(!TextUtils.isEmpty(APLike.getLoginKey())){
            startActivity(new Intent(StartAppUnlockAty.this, UINavi.class));
        }
        finish();
    }

    @Override
    public void onPasswordLoginRequested() {
        logout();
        long time = System.currentTimeMillis();
        SharedPrefUtil.getInstance(this, APLike.SHOWALL, MODE_PRIVATE).
                putLong("fingerprint_time",time).commit();
        SharedPrefUtil.getInstance(this, APLike.SHOWALL, MODE_PRIVATE).
                putBool("louck_key",false).commit();
        startActivity(new Intent(StartAppUnlockAty.this, LoginActivity.class));
        finish();
    }
}
