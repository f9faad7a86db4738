/*
 * Lets the user set a payment password in three stages. First the bound SMS mobile number is
 * loaded into a locked field. Then a verification code is requested and checked through
 * AgentMobileRepo. Only after that check returns is a PayPassDialog shown, which asks for the
 * password twice. The field paypassTitle is both the dialog hint and the step marker, and password
 * holds the first entry until the second one is compared with it. A matching pair goes to
 * savePassword, which posts it and goes back one screen on success. Each request runs through
 * ReactiveExecutor.asyncTransformer and a DefaultSubscriber.
 */
package com.rennemex.dtbib.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.rennemex.dtbib.utils.MessageSendCounter;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.Tools;
import com.ryan.pass.dialog.PayPassDialog;
import com.ryan.pass.dialog.PayPassView;

public class PaymentPasswordSetActivity extends BaseThemeActivity {
  @BindView(R.id.user_sms)
  EditText smsEt;
  @BindView(R.id.vc_et)
  EditText vcEt;
  @BindView(R.id.send_vc_btn)
  TextView sendVcBtn;
  @BindView(R.id.btn_ok)
  TextView okBtn;

  /**
   * The two title constants are both the dialog hint and the step marker: onPassFinish compares
   * paypassTitle against the first one to tell an initial entry from a confirmation.
   */
  private static final String paypassTitle1 = "设置支付密码";
  private static final String paypassTitle2 = "确认支付密码";
  private String paypassTitle;
  /**
   * First password entry, kept only between the two dialog steps; it is reset to null after every
   * confirmation attempt and when the dialog is closed.
   */
  private String password;

  private AgentMobileRepo agentMobileRepo;
  PayPassDialog payPassDialog;
  MessageSendCounter timer;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.set_payment_password_layout);

    ButterKnife.bind(this);
    // The counter is tied to sendVcBtn and must exist before the click listener below calls start
    // on it; onDestroy cancels it.
    timer = new MessageSendCounter(sendVcBtn);
    agentMobileRepo = new AgentMobileRepo();
    // Fetches the bound mobile number and shows it in a field that is then disabled, so the number
    // cannot be edited on this screen.
    agentMobileRepo.getSmsNumber()
        .compose(ReactiveExecutor.asyncTransformer())
        .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.SmsSettingData>>() {
          @Override public void onNext(
              ResponseDataWrapper<DataModel.SmsSettingData> smsSettingData) {
            super.onNext(smsSettingData);
            smsEt.setEnabled(false);
            smsEt.setText(smsSettingData.data.smsMobile);
          }
        });

    sendVcBtn.setOnClickListener(v -> {
      // The counter starts as soon as the button is tapped, before the request to send the code
      // has returned.
      timer.start();
      agentMobileRepo.sendSmsChangePaymentPassword()
          .compose(ReactiveExecutor.asyncTransformer())
          .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.SmsData>>(true) {
            @Override public void onNext(ResponseDataWrapper<DataModel.SmsData> sendVcWrapper) {
              super.onNext(sendVcWrapper);
            }
          });
    });

    okBtn.setOnClickListener(view -> {
      // Only a code of exactly six characters reaches the server check; for example, an input of
      // five digits shows the toast below and sends nothing.
      if (!TextUtils.isEmpty(vcEt.getText()) && vcEt.getText().length() == 6) {
        agentMobileRepo.checkChangePaymentPasswordSms(vcEt.getText().toString())
            .compose(ReactiveExecutor.asyncTransformer())
            .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel>>(true) {
              @Override public void onNext(ResponseDataWrapper<DataModel> responseWrapper) {
                super.onNext(responseWrapper);
                // Each response builds a fresh dialog and resets the step to the first title, so a
                // dialog closed halfway starts over at the first entry next time.
                paypassTitle = paypassTitle1;
                payPassDialog = new PayPassDialog(PaymentPasswordSetActivity.this);
                payPassDialog.getPayViewPass().setHintText(paypassTitle);
                payPassDialog.getPayViewPass().setForgetText("");
                payPassDialog.getPayViewPass().setCloseImgView(R.drawable.ic_arrow_back_black_24dp);

                payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
                  @Override public void onPassFinish(String passContent) {
                    // First step: store the entry, clear the boxes and switch the hint to the
                    // confirmation title, while the dialog stays open.
                    if (paypassTitle1.equals(paypassTitle)) {
                      password = passContent;
                      paypassTitle = paypassTitle2;
                      payPassDialog.getPayViewPass().cleanAllTv();
                      payPassDialog.getPayViewPass().setHintText(paypassTitle);
                    } else {
                      // Second step: for example, 123456 then 123456 saves and dismisses, while
                      // 123456 then 654321 goes back to the first step with a toast.
                      if (passContent.equals(password)) {
                        savePassword(passContent);
                        payPassDialog.dismiss();
                      } else {
                        paypassTitle = paypassTitle1;
                        payPassDialog.getPayViewPass().cleanAllTv();
                        payPassDialog.getPayViewPass().setHintText(paypassTitle);
                        Tools.showToast("密码不一致，请重新设置");
                      }
                      // Cleared after either outcome so a stale first entry is never compared
                      // against a later confirmation.
                      password = null;
                    }
                  }

                  @Override public void onPassInput(String inputPass) {

                  }

                  // Closing drops the first entry; paypassTitle is left as it is, but the next
                  // dialog built on a successful check resets it.
                  @Override public void onPayClose() {
                    password = null;
                    payPassDialog.dismiss();
                  }

                  @Override public void onPayForget() {

                  }
                });
              }
            });
      } else {
        Tools.showToast("请输入正确的验证码!");
      }
    });
  }

  @Override protected void onDestroy() {
    // Cancels the counter started by the send button before the activity is torn down.
    timer.cancel();
    super.onDestroy();
  }

  /**
   * Posts the confirmed password; the screen goes back one step only when the response reports
   * success, otherwise it stays open.
   */
  private void savePassword(String passContent) {
    agentMobileRepo.savePaymentPassword(passContent)
        .compose(ReactiveExecutor.asyncTransformer())
        .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel>>(true) {
          @Override public void onNext(ResponseDataWrapper<DataModel> responseWrapper) {
            super.onNext(responseWrapper);
            if (responseWrapper.isSuccess()) {
              NavigationController.getInstance().backWithTimes(1);
            }
          }
        });
  }

  /**
   * Returns 0 to the base class's status bar color hook.
   */
  @Override public int statueBarColorRes() {
    return 0;
  }
}
