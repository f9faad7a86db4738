/*
 * Offers two entries, one for setting a payment password and one for changing the login password,
 * and each opens its own activity. The activity acts as the view for UserCenterInfoPresenter.
 * onCreate asks the presenter for page-visibility flags, and the presenter reports back through
 * onGetIsShow, which shows the payment-password entry when its flag is set. The other view
 * callbacks have empty bodies here, and onDestroy calls the presenter's destroy.
 */
package com.rennemex.dtbib.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.model.UserCenterMoudel;
import com.rennemex.dtbib.model.UserCodeModel;
import com.rennemex.dtbib.presenter.UserCenterInfoPresenter;
import com.rennemex.dtbib.presenter.preview.UserCenterInfoView;
import com.rennemex.dtbib.utils.NavigationController;

public class PasswordManageActivity extends BaseThemeActivity implements UserCenterInfoView {
    private UserCenterInfoPresenter userCenterInfoPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_manage_layout);
        userCenterInfoPresenter = new UserCenterInfoPresenter();
        // The view is registered before getIsShow is called, so the result has a callback to
        // reach.
        userCenterInfoPresenter.setView(this);
        userCenterInfoPresenter.getIsShow();
        findViewById(R.id.set_payment_password_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationController.getInstance().jumpTo(PaymentPasswordSetActivity.class);
            }
        });
        findViewById(R.id.modify_login_password_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationController.getInstance().jumpTo(ChangePwdActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the presenter's destroy as the activity ends, matching its creation in onCreate.
        userCenterInfoPresenter.destroy();
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }

    /**
     * The callbacks below up to onGetIsShow are required by UserCenterInfoView but do nothing on
     * this screen.
     */
    @Override
    public void getUserCenterInfoSuccess(UserCenterMoudel moudel) {

    }

    @Override
    public void getUserCenterInfoFail(String code, String msg) {

    }

    @Override
    public void getSmsNumberSuccess(String smsNumber) {

    }

    @Override
    public void getUserCodeSuccess(UserCodeModel userCodeModel) {

    }

    @Override
    public void getUserCodeFail(String code, String msg) {

    }

    @Override
    public void onGetIsShow(DataModel.MinePageShowStatus minePageShowStatus) {
        // The entry is only ever made visible here, never hidden. When the flag is false, it keeps
        // whatever visibility the layout gives it.
        if (minePageShowStatus.paymentPwd){
            findViewById(R.id.set_payment_password_ll).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetAccountInfoSuccess(DataModel.AccountInfo accountInfo) {

    }
}
