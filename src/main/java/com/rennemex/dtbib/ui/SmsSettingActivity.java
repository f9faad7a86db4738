/*
 * First step of changing the SMS phone number. It asks AgentMobileRepo for the number that
 * currently receives SMS, shows it masked, and keeps the raw value. The confirm button passes that
 * raw number to SmsChangeActivity under the "phone" key. Until a successful response arrives
 * smsPhone stays empty, and the button only shows a toast asking the user to wait or retry.
 */
package com.rennemex.dtbib.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AgentMobileRepo;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.DataMap;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.PhoneTools;
import com.rennemex.dtbib.utils.Tools;

/**
 * 短信变更（1）.
 */

public class SmsSettingActivity extends BaseThemeActivity {

    @BindView(R.id.user_sms)
    TextView mobileTv;

    @BindView(R.id.btn_ok)
    TextView okBtn;

    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;

    private AgentMobileRepo agentMobileRepo;
    /**
     * Unmasked number from the last successful fetch; it is the only value handed to the next
     * step.
     */
    private String smsPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smssetting_1_layout);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        agentMobileRepo = new AgentMobileRepo();
        getUserMobile();
        okBtn.setOnClickListener(view -> {
            // Blocks navigation while the fetch has not yet succeeded.
            if (!TextUtils.isEmpty(smsPhone)) {
                NavigationController.getInstance().jumpTo(SmsChangeActivity.class, new DataMap().putDatas("phone", smsPhone));
            } else {
                Tools.showToast(SmsSettingActivity.this, "还未获取到您接收短信的手机号，请稍等或重新获取");
            }

        });

    }

    /**
     * 获取接收短信手机号.
     */
    private void getUserMobile() {
        agentMobileRepo.getSmsNumber().compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.SmsSettingData>>(true) {
                    @Override
                    public void onNext(ResponseDataWrapper<DataModel.SmsSettingData> smsSettingDataResponseDataWrapper) {
                        if (smsSettingDataResponseDataWrapper.isSuccess()) {
                            // The raw value is stored for navigation and a masked copy is shown,
                            // so the full number never appears on this screen.
                            smsPhone = smsSettingDataResponseDataWrapper.data.smsMobile;
                            String s = PhoneTools.hiddenPhoneNo(smsSettingDataResponseDataWrapper.data.smsMobile);
                                mobileTv.setText(s);
                        }
                    }
                });
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
