/*
 * Shows the user's settlement bank card and withdrawal limits, checks an entered amount against
 * those limits, then asks for a payment password and submits the withdrawal. onCreate starts two
 * independent requests. Their callbacks store the results in mSettleInfo and mWithDrawSetting and
 * fill the views. onResume refreshes isSetPaymentPwd each time the screen becomes visible. The OK
 * handler and withDraw read all three fields, so taps made before the responses arrive either skip
 * a check or return without feedback.
 */
package com.rennemex.dtbib.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.dialog.MessageDialog;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AllianceFrontRepo;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.utils.InputFilterUtils;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.PhoneTools;
import com.rennemex.dtbib.utils.Tools;
import com.ryan.pass.dialog.PayPassDialog;
import com.ryan.pass.dialog.PayPassView;

public class WithdrawActivity extends BaseThemeActivity {
    @BindView(R.id.bank_name_tv)
    TextView bankNameTv;

    @BindView(R.id.card_person_name_tv)
    TextView personNameTv;

    @BindView(R.id.card_no_tv)
    TextView cardNoTv;

    @BindView(R.id.withdraw_amount_tv)
    EditText withdrawAmountEt;

    @BindView(R.id.bank_icon_iv)
    SimpleDraweeView bankIconIv;

    @BindView(R.id.withdraw_all_btn)
    TextView withDrawAllBtn;

    @BindView(R.id.commission_tv)
    TextView commissionTv;

    @BindView(R.id.available_balance_tv)
    TextView availableBalanceTv;


    @BindView(R.id.btn_ok)
    TextView okBtn;

    /**
     * Created in onCreate before any request is made; every call below goes through this one
     * instance.
     */
    private AllianceFrontRepo allianceFrontRepo;

    /**
     * Null until the withdraw-setting response arrives. The "all" button and the OK handler both
     * do nothing while it is null.
     */
    private DataModel.WithDrawSetting mWithDrawSetting;

    /**
     * Null until the settle-info response arrives. withDraw needs its card id and returns early
     * without it.
     */
    private DataModel.SettleInfo mSettleInfo;

    /**
     * Set only in onResume's callback. It stays null if that request has not returned, and the OK
     * handler then skips the password-setup check.
     */
    private DataModel.IsSetPaymentPwd isSetPaymentPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_layout);
        ButterKnife.bind(this);
        // Every edit to the amount field passes through CashierInputFilter, so the text later
        // parsed with Double.valueOf is limited to what that filter accepts.
        withdrawAmountEt.setFilters(new InputFilter[]{new InputFilterUtils.CashierInputFilter()});
        allianceFrontRepo = new AllianceFrontRepo();
        // The two requests run independently, and nothing orders their responses; each callback
        // touches only its own field and views.
        getSettleInfo();
        getWithdrawSetting();
        withDrawAllBtn.setOnClickListener(v -> {
            if (mWithDrawSetting != null) {
                // Fills the field with the full withdrawable amount, formatted through the
                // double_string resource, so the OK checks then compare that same figure.
                withdrawAmountEt.setText(String.format(getResources().getString(R.string.double_string), mWithDrawSetting.maxAvailableWithdrawComm));
            }
        });

        okBtn.setOnClickListener(v -> {

            // Blocks only when the server has reported isModify as false; a null status lets the
            // flow continue to the amount checks.
            if (null != isSetPaymentPwd && !isSetPaymentPwd.isModify) {
                new MessageDialog.Builder(NavigationController.getInstance().getCurrentActivity())
                        .setTitle("温馨提示")
                        .setCancel(null)
                        .setMessage("您还未设置支付密码，前往设置")
                        .setConfirm("确认")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // After setup the user comes back here, and onResume re-queries
                                // the flag, so the next tap sees the new state.
                                NavigationController.getInstance().jumpTo(PaymentPasswordSetActivity.class);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();
                return;
            }

            // Checked first so that Double.valueOf below is never handed an empty string.
            if (TextUtils.isEmpty(withdrawAmountEt.getText().toString())) {
                Tools.showToast("请输入提现金额");
                return;
            }
            if (mWithDrawSetting == null) {
                return;
            }
            // For example, 500.00 entered against a withdrawable amount of 300.0 is rejected here
            // before the per-withdrawal limits are looked at.
            if (Double.valueOf(withdrawAmountEt.getText().toString()) > mWithDrawSetting.maxAvailableWithdrawComm) {
                Tools.showToast("提现金额不得大于可提现金额!");
                return;
            }
            // Both bounds are inclusive. With min 10 and max 5000, 9.99 is rejected, while 10 and
            // 5000 pass.
            if (Double.valueOf(withdrawAmountEt.getText().toString()) > mWithDrawSetting.maxOneAmount ||
                    Double.valueOf(withdrawAmountEt.getText().toString()) < mWithDrawSetting.minOneAmount) {
                // The message shows the bounds cast to int, so a minimum of 10.5 is displayed as
                // 10 while the comparison above still uses 10.5.
                Tools.showToast(String.format(getResources().getString(R.string.once_withdraw_limit), (int) mWithDrawSetting.minOneAmount, (int) mWithDrawSetting.maxOneAmount) + "! ");
                return;

            }
            // A new dialog is built on each tap that passes validation. Only onPassFinish and
            // onPayClose act; the other two callbacks are left empty.
            PayPassDialog payPassDialog = new PayPassDialog(this);
            payPassDialog.getPayViewPass().setHintText("请输入支付密码");
            payPassDialog.getPayViewPass().setForgetText("");
            payPassDialog.getPayViewPass().setCloseImgView(R.drawable.ic_arrow_back_black_24dp);
            payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
                @Override
                public void onPassFinish(String passContent) {

                    // The request is started and the dialog closed at once, without waiting for
                    // the response; withDraw re-reads the amount text from the field.
                    withDraw(passContent);
                    payPassDialog.dismiss();
                }

                @Override
                public void onPayClose() {
                    payPassDialog.dismiss();
                }

                @Override
                public void onPassInput(String passContent) {

                }

                @Override
                public void onPayForget() {

                }
            });
        });
    }

    /**
     * Sends the card id from mSettleInfo, the amount text exactly as typed, and the password. On a
     * response it shows the server's msg and calls backWithTimes(1) on the navigation controller.
     */
    private void withDraw(String payPwd) {
        if (mSettleInfo == null) {
            return;
        }
        allianceFrontRepo.agentWithdraw(mSettleInfo.settleCard.id, withdrawAmountEt.getText().toString(), payPwd)
                .compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper>(true) {
                    @Override
                    public void onNext(ResponseDataWrapper responseDataWrapper) {
                        super.onNext(responseDataWrapper);
                        Tools.showToast(responseDataWrapper.msg);
                        NavigationController.getInstance().backWithTimes(1);
                    }
                });
    }

    private void getSettleInfo() {
        allianceFrontRepo.getSettleInfo()
                .compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.SettleInfo>>(true) {

                    @Override
                    public void onNext(ResponseDataWrapper<DataModel.SettleInfo> responseDataWrapper) {
                        super.onNext(responseDataWrapper);
                        // The response is kept whole for withDraw's card id, then its bank icon,
                        // holder name, masked card number and bank name are shown.
                        mSettleInfo = responseDataWrapper.data;
                        bankIconIv.setImageURI(responseDataWrapper.data.bankIconUrl);
                        personNameTv.setText(responseDataWrapper.data.settleCard.bankAccountName);
                        // The raw account number is never placed in the view; only
                        // PhoneTools.hiddenCard's output is.
                        cardNoTv.setText(PhoneTools.hiddenCard(responseDataWrapper.data.settleCard.bankAccountNo));
                        bankNameTv.setText(responseDataWrapper.data.settleCard.bankName);
                    }
                });
    }


    private void getWithdrawSetting() {
        allianceFrontRepo.getWithDrawSetting()
                .compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.WithDrawSetting>>(true) {
                    @Override
                    public void onNext(ResponseDataWrapper<DataModel.WithDrawSetting> responseDataWrapper) {
                        super.onNext(responseDataWrapper);
                        mWithDrawSetting = responseDataWrapper.data;
                        // The limits are cast to int only for the hint text; the stored
                        // mWithDrawSetting keeps the original values for validation.
                        int minOneAmount = (int) responseDataWrapper.data.minOneAmount;
                        int maxOneAmount = (int) responseDataWrapper.data.maxOneAmount;
                        availableBalanceTv.setText(String.format(getResources().getString(R.string.available_balance), responseDataWrapper.data.maxAvailableWithdrawComm));
                        withdrawAmountEt.setHint(String.format(getResources().getString(R.string.once_withdraw_limit), minOneAmount, maxOneAmount));
                        commissionTv.setText(String.format(getResources().getString(R.string.withdraw_commission), responseDataWrapper.data.withdrawFee));
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Running in onResume rather than onCreate refreshes the flag when returning from
        // PaymentPasswordSetActivity.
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

    @Override
    public int statueBarColorRes() {
        return 0;
    }

}
