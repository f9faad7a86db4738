/*
 * Runs the bank-card authentication form for the merchant passed in the launching Intent. initView
 * copies that merchant into read-only fields and seeds the request bean with customer number,
 * legal name and ID number. The user enters a card number and taps the bank field to look it up
 * through the presenter; getBankInfoSuccess stores the card number, bank code and card type only
 * when the returned type matches the selected radio button. Editing the card number clears a
 * stored lookup, so submitting needs a fresh lookup. Requesting an SMS code starts a 60-second
 * countdown on the button, and submit runs checkParam before calling bankAuth, whose outcome
 * arrives through the BankAuthView callbacks.
 */
package com.rennemex.dtbib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.model.BankAuthMerchantMoudel;
import com.rennemex.dtbib.model.BankMoudel;
import com.rennemex.dtbib.presenter.BankAuthPresenter;
import com.rennemex.dtbib.presenter.preview.BankAuthView;
import com.rennemex.dtbib.request.BankAuthRequestBean;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.Tools;

import java.util.Locale;

public class BankCardAuthActivity extends BaseThemeActivity implements BankAuthView {

    @BindView(R.id.bank_auth_agency_from)
    TextView bank_auth_agency_from1;
    @BindView(R.id.bank_auth_merchant_no)
    TextView bank_auth_merchant_no;
    @BindView(R.id.bank_auth_merchant_name)
    TextView bank_auth_merchant_name;
    @BindView(R.id.bank_auth_open_bank_name)
    TextView bank_auth_open_bank_name;
    @BindView(R.id.bank_auth_identity_card_no)
    TextView bank_auth_identity_card_no;
    @BindView(R.id.bank_auth_group)
    RadioGroup bank_auth_group;
    @BindView(R.id.bank_auth_input_bank_phone)
    EditText bank_auth_input_bank_phone;
    @BindView(R.id.bank_auth_intput_verification_code)
    EditText bank_auth_intput_verification_code;
    @BindView(R.id.bank_auth_get_verification_code)
    TextView bank_auth_get_verification_code;
    @BindView(R.id.bank_auth_slect_openbank)
    TextView bank_auth_slect_openbank;
    @BindView(R.id.bank_auth_input_bank_no)
    EditText bank_auth_input_bank_no;
    @BindView(R.id.bank_auth_debit_card_1)
    RadioButton bank_auth_debit_card_1;
    @BindView(R.id.tool_bar)
    AppToolBar toolBar;
    private BankAuthPresenter bankAuthPresenter;
    /**
     * Collects everything sent to bankAuth; card number, bank code and card type are filled only
     * by a successful bank lookup, the rest by initView and the submit click.
     */
    private BankAuthRequestBean bankAuthRequestBean;
    /**
     * Null until the first code request; each request replaces it with a new timer.
     */
    private MessageSendCountDownTimer timer;
    private BankAuthMerchantMoudel bankAuthMerchantMoudel;
    /**
     * Holds "CREDIT" or "DEBIT" to mirror the checked radio button; compared against the card type
     * returned by the bank lookup.
     */
    private String cardTye;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_auth);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        toolBar.setDefaultNavigate(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(BankCardAuthActivity.this);
                finish();
            }
        });
        toolBar.setDefaultNavigateTwo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(BankCardAuthActivity.this);
                finish();
            }
        });
        bankAuthRequestBean = new BankAuthRequestBean();
        bankAuthPresenter = new BankAuthPresenter();
        bankAuthPresenter.setView(this);
        // The merchant extra is required: every line below dereferences it, so launching without
        // it throws.
        bankAuthMerchantMoudel = getIntent().getParcelableExtra("BankAuthMerchantMoudel");
        bank_auth_agency_from1.setText(bankAuthMerchantMoudel.getBelongAgentName());
        bank_auth_merchant_no.setText(bankAuthMerchantMoudel.getCustomerNo());
        bank_auth_merchant_name.setText(bankAuthMerchantMoudel.getCustName());
        bank_auth_open_bank_name.setText(bankAuthMerchantMoudel.getShowName());
        bank_auth_identity_card_no.setText(bankAuthMerchantMoudel.getShowIdNo());
        // The debit option is made visible only for agent level "1"; otherwise only the credit
        // choice is offered.
        if ("1".equals(bankAuthMerchantMoudel.getAgentLevel())) {
            bank_auth_debit_card_1.setVisibility(View.VISIBLE);
        }
        // Credit is checked before the listener below is attached, so the listener does not fire
        // for it and cardTye is set by hand to match.
        bank_auth_group.check(R.id.bank_auth_credit_card_1);
        bankAuthRequestBean.setCustomerNo(bankAuthMerchantMoudel.getCustomerNo());
        bankAuthRequestBean.setName(bankAuthMerchantMoudel.getLegalName());
        bankAuthRequestBean.setIdNo(bankAuthMerchantMoudel.getIdNo());
        cardTye = "CREDIT";

        bank_auth_group.setOnCheckedChangeListener((group, checkedId) -> {
            // Unknown ids fall to default and leave cardTye unchanged.
            switch (checkedId) {
                case R.id.bank_auth_credit_card_1:
                    cardTye = "CREDIT";
                    break;
                case R.id.bank_auth_debit_card_1:
                    cardTye = "DEBIT";
                    break;
                default:
                    break;
            }
        });
    }

    @OnTextChanged(value = R.id.bank_auth_input_bank_no, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every edit once a lookup has stored a bank code: typing one more digit resets
        // the button text and empties card number and bank code, so checkParam fails at the
        // card-number check until the bank is looked up again. Card type is not cleared here.
        if (!TextUtils.isEmpty(bankAuthRequestBean.getBankCode())) {
            bank_auth_slect_openbank.setText(getString(R.string.click_get));
            bankAuthRequestBean.setCardNo("");
            bankAuthRequestBean.setBankCode("");
        }
    }

    @OnClick({R.id.bank_auth_btn, R.id.bank_auth_get_verification_code, R.id.bank_auth_slect_openbank})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.bank_auth_get_verification_code:// 获取验证码
                if (TextUtils.isEmpty(bank_auth_input_bank_phone.getText().toString())) {
                    Tools.showToast(this, getResources().getString(R.string.phone_not_null));
                    return;
                }
                if (!Tools.isMobileNo(bank_auth_input_bank_phone.getText().toString())) {
                    Tools.showToast(this, getResources().getString(R.string.phone_input_error));
                    return;
                }
                if (TextUtils.isEmpty(bank_auth_input_bank_no.getText().toString())) {
                    Tools.showToast(this, getResources().getString(R.string.input_bank_no));
                    return;
                }
                if (!Tools.isNetAvail(this)) {
                    Tools.showToast(this, getResources().getString(R.string.network_err));
                    return;
                }
                // The countdown starts as soon as the request is sent, not on success;
                // getVcodeFail stops it if the send fails.
                bankAuthPresenter.getVcode(bank_auth_input_bank_phone.getText().toString(), bank_auth_input_bank_no.getText().toString());
                timer = new MessageSendCountDownTimer(60000, 1000);
                timer.start();
                break;
            case R.id.bank_auth_btn: // 权限认证
                // checkParam shows its own message on failure; the loading indicator is shown only
                // when all checks pass and is dismissed in bankAuthSuccess or bankAuthFail.
                if (checkParam()) {
                    showLoading();
                    bankAuthRequestBean.setVcode(bank_auth_intput_verification_code.getText().toString());
                    bankAuthRequestBean.setPhoneNo(bank_auth_input_bank_phone.getText().toString());
                    bankAuthPresenter.bankAuth(bankAuthRequestBean);
                }
                break;
            case R.id.bank_auth_slect_openbank://点击获取银行名字
                if (TextUtils.isEmpty(bank_auth_input_bank_no.getText().toString())) {
                    Tools.showToast(this, getResources().getString(R.string.input_bank_no));
                    return;
                }
                // Numbers shorter than 10 characters are rejected locally before any lookup is
                // requested.
                if (bank_auth_input_bank_no.getText().toString().length() < 10) {
                    Tools.showToast(this, getResources().getString(R.string.input_bank_no_error));
                    return;
                }
                bankAuthPresenter.getBankInfo(bank_auth_input_bank_no.getText().toString());
                // Disabled while the lookup is pending so it cannot be requested twice; both
                // getBankInfo callbacks re-enable it.
                bank_auth_slect_openbank.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows its message and returns false. The bean's
     * card number is set only by a matching lookup, so an unlooked-up or edited card number stops
     * submission here.
     */
    private boolean checkParam() {
        if (TextUtils.isEmpty(bank_auth_input_bank_no.getText())) {
            Tools.showToast(this, getResources().getString(R.string.input_bank_no));
            return false;
        }
        if (TextUtils.isEmpty(bankAuthRequestBean.getCardNo())) {
            Tools.showToast(this, "请输入正确的银行卡号");
            return false;
        }
        if (TextUtils.isEmpty(bank_auth_input_bank_phone.getText().toString())) {
            Tools.showToast(this, getResources().getString(R.string.phone_not_null));
            return false;
        }
        if (!Tools.isMobileNo(bank_auth_input_bank_phone.getText().toString())) {
            Tools.showToast(this, getResources().getString(R.string.phone_input_error));
            return false;
        }
        if (TextUtils.isEmpty(bank_auth_intput_verification_code.getText())) {
            Tools.showToast(this, getResources().getString(R.string.intput_verification_code));
            return false;
        }
        // Switching the radio button after a successful lookup makes this mismatch: the stored
        // card type no longer equals cardTye, so submission is blocked with a dialog.
        if (!cardTye.equals(bankAuthRequestBean.getCardType())) {
            showSingBtnConfirmDialog(this, "选择的银行卡类型和填写的卡号信息不符, 请选择正确的卡类型或重新填写卡号");
            return false;
        }
        return true;
    }

    @Override
    public void bankAuthSuccess() {
        cancleLoading();
        // Hands the merchant, its customer type and number plus fixed status and edit flags to the
        // success screen, then finishes so Back does not return to the submitted form.
        Intent intent = new Intent(this, BankAuthSuccess.class);
        //银行认证为 N
        intent.putExtra("status", "N");
        intent.putExtra("BankAuthMerchantMoudel", bankAuthMerchantMoudel);
        intent.putExtra("customerType", bankAuthMerchantMoudel.getCustomerType());
        intent.putExtra("CustomerNo", bankAuthMerchantMoudel.getCustomerNo());
        intent.putExtra("isEdit", "1");
        startActivity(intent);
        finish();
    }

    @Override
    public void bankAuthFail(String code, String desc) {
        cancleLoading();
        Tools.showToast(this, desc);
    }

    @Override
    public void getVcodeSuccess() {
        Tools.showToast(this, "验证码发送成功");
    }

    @Override
    public void getVcodeFail(String code, String des) {
        Tools.showToast(this, code + " :" + des);
        // cancel alone stops the ticks without calling onFinish, so onFinish is invoked directly
        // to re-enable the button and restore its label.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
    }

    @Override
    public void getBankInfoSuccess(BankMoudel moudel) {
        bank_auth_slect_openbank.setEnabled(true);
        // On a type mismatch the bean is left untouched, so no new card data is stored.
        if (!cardTye.equals(moudel.getCardType())) {
            showSingBtnConfirmDialog(this, "选择的银行卡类型和填写的卡号信息不符, 请选择正确的卡类型或重新填写卡号");
            return;
        }
        bank_auth_slect_openbank.setText(moudel.getBankName());
        bankAuthRequestBean.setCardNo(bank_auth_input_bank_no.getText().toString());
        bankAuthRequestBean.setBankCode(moudel.getBankCode());
        bankAuthRequestBean.setCardType(moudel.getCardType());
    }

    @Override
    public void getBankInfoFail(String code, String des) {
        // Clears any stored lookup and resets the button label, so submission needs a new
        // successful lookup.
        bank_auth_slect_openbank.setEnabled(true);
        bankAuthRequestBean.setCardNo("");
        bankAuthRequestBean.setBankCode("");
        bank_auth_slect_openbank.setText(getResources().getString(R.string.click_get));
        bankAuthRequestBean.setBankCode("");
        Tools.showToast(this, des);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        bankAuthPresenter.destroy();
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }

    /**
     * 验证码倒数
     */
    private class MessageSendCountDownTimer extends CountDownTimer {

        public MessageSendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bank_auth_get_verification_code.setEnabled(false);
            bank_auth_get_verification_code.setGravity(Gravity.CENTER);
            // Integer division truncates: 45500 ms remaining shows as 45 seconds.
            bank_auth_get_verification_code.setText(String.format(Locale.CHINA, "%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Called by the timer at the end and directly by getVcodeFail after a failed send.
            bank_auth_get_verification_code.setEnabled(true);
            bank_auth_get_verification_code.setGravity(Gravity.RIGHT);
            bank_auth_get_verification_code.setText("获取验证码");
        }
    }
}
