/*
 * Shows the user's account balance and withdrawable amount, masked by default, with a checkbox
 * that switches the masking and saves the choice through AppArgs. onCreate binds the views, wires
 * the toolbar and button navigation, and fetches account info asynchronously into accountInfo.
 * onResume fetches, each time the screen returns, whether a payment password is set and stores it
 * in isSetPaymentPwd. The withdraw button reads that flag to decide between opening the withdraw
 * screen and asking the user to set a password first. Both fields are state shared between the
 * network callbacks and the click listeners.
 */
package com.rennemex.dtbib.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.dialog.MessageDialog;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AllianceFrontRepo;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.DataMap;
import com.rennemex.dtbib.utils.NavigationController;

public class MineAccountActivity extends BaseThemeActivity {

  @BindView(R.id.tool_bar)
  AppToolBar appToolBar;
  @BindView(R.id.balance_tv)
  TextView balanceTv;
  @BindView(R.id.balance_withdraw_max_tv)
  TextView withdrawMaxTv;
  @BindView(R.id.withdraw_btn)
  TextView withDrawBtn;
  @BindView(R.id.withdraw_history_btn)
  TextView withDrawHistoryBtn;
  @BindView(R.id.white_eyes_checkbox)
  CheckBox eyesCheckbox;

  private DataModel.AccountInfo accountInfo;
  private DataModel.IsSetPaymentPwd isSetPaymentPwd;
  private AllianceFrontRepo allianceFrontRepo;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mine_account_layout);
    // Binding must come before any use of the annotated fields below, which are null until then.
    ButterKnife.bind(this);
    appToolBar.setRightNavigate(getResources().getString(R.string.settlement_detail), v -> {
      NavigationController.getInstance().jumpTo(WebShowActivity.class, new DataMap<>().putDatas("url", AppConfig.ALLIANCE_SOURCE + "dtb/index.html#/budgetDetail"));
    });

    allianceFrontRepo = new AllianceFrontRepo();
    withDrawBtn.setOnClickListener(v -> NavigationController.getInstance().jumpTo(WithdrawActivity.class));

    // The box is checked before the change listener below is attached, so this does not fire it or
    // write to AppArgs. The screen simply starts masked.
    eyesCheckbox.setChecked(true);

    allianceFrontRepo.getAccountInfo()
        .compose(ReactiveExecutor.asyncTransformer())
        .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.AccountInfo>>() {
          @Override
          public void onNext(ResponseDataWrapper<DataModel.AccountInfo> responseDataWrapper) {
            super.onNext(responseDataWrapper);
            // The balances stay masked when the data arrives. The real values appear only when the
            // user unchecks the box, which reads this stored accountInfo.
            accountInfo = responseDataWrapper.data;
            balanceTv.setText("******");
            withdrawMaxTv.setText("******");
          }
        });

    eyesCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      AppArgs.setIsHiddenBalance(isChecked);
      if (isChecked){
        balanceTv.setText("******");
        withdrawMaxTv.setText("******");
      }else{
        // If the box is unchecked before the account request returns, the masked text stays, since
        // there is nothing to show yet.
        if (accountInfo!=null){
          balanceTv.setText(String.format(getResources().getString(R.string.double_string),accountInfo.accountInfo.balance));
          withdrawMaxTv.setText(String.format(getResources().getString(R.string.double_string),accountInfo.accountInfo.availavleBalance));
        }
      }
    });

        // This listener replaces the one set earlier on the same button, so this is the one that
        // handles taps.
        withDrawBtn.setOnClickListener(v -> {
          // A null flag means the payment-password request has not returned yet, and the tap then
          // does nothing.
          if (isSetPaymentPwd != null){
            if (isSetPaymentPwd.isModify){
              NavigationController.getInstance().jumpTo(WithdrawActivity.class);
            }else{
              new MessageDialog.Builder(NavigationController.getInstance().getCurrentActivity())
                      .setTitle("温馨提示")
                      .setCancel(null)
                      .setMessage("您还未设置支付密码，前往设置")
                      .setConfirm("确认")
                      .setCancel("取消")
                      .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                          NavigationController.getInstance().jumpTo(PaymentPasswordSetActivity.class);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                      }).show();
            }

          }
        });

    withDrawHistoryBtn.setOnClickListener(v -> {

      NavigationController.getInstance().jumpTo(WebShowActivity.class, new DataMap<>().putDatas("url", AppConfig.ALLIANCE_SOURCE + "dtb/index.html#/cashRecord"));
    });
  }

  @Override
  public int statueBarColorRes() {
    return 0;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This runs on every resume rather than once in onCreate. After the user returns from the
    // password-setup screen, the flag shows the new state before the next withdraw tap.
    allianceFrontRepo.isSetPayPass()
            .compose(ReactiveExecutor.asyncTransformer())
            .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.IsSetPaymentPwd>>() {
              @Override
              public void onNext(ResponseDataWrapper<DataModel.IsSetPaymentPwd> responseDataWrapper) {
                super.onNext(responseDataWrapper);
                isSetPaymentPwd = responseDataWrapper.data;
              }
            });
  }
}
