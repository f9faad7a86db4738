/*
 * Shows the status of one withdrawal as a three-step progress view. onCreate reads an id, a
 * request id and a tax string from the intent extras and, only when extras exist, requests the
 * withdrawal details. On code "0000" with data, showProgress fills in the bank, amount and times,
 * then picks one of three displays from the remit status. Without extras no request is made, and
 * the views keep their layout defaults.
 */
package com.rennemex.dtbib.models.myaccount.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.security.SignUtil;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespCashProgressDataModel;
import com.rennemex.dtbib.models.myaccount.network.respmodel.RespCashProgressModel;
import com.rennemex.dtbib.models.myaccount.ui.adapter.AccountListAdapter;

import okhttp3.Request;

/***
 * 提现进度页面
 */
public class WithdrawalProgressAty extends Activity {

    private TextView stateView;
    private TextView numberView;
    private TextView progressOneView;
    private TextView progressTwoView;
    private TextView progressThreeView;
    private TextView timeOneView;
    private TextView timeTwoView;
    private TextView timeThreeView;
    private TextView bankNameView;
    private TextView remitAmountView;
    private ImageView progressImage;
    private TextView failureView;

    /**
     * Read from the extras under AccountListAdapter's keys; cashId is shown as the number, and
     * requestId is sent with the details request when non-empty.
     */
    private String cashId;
    private String requestId;
    private String cutAccount;
    /**
     * Data of the last successful details response, read by showProgress.
     */
    private RespCashProgressDataModel progressData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_withdrawal_progress_layout);
        // Starts the request before the views are bound; showProgress writes to those views, so
        // this order relies on the response arriving after onCreate has returned.
        readIntentExtras();
        bindViews();
        bindBackButton();
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cashId = bundle.getString(AccountListAdapter.EXTRA_BANK_NAME);
            requestId = bundle.getString(AccountListAdapter.EXTRA_BANK_AMOUNT);
            cutAccount = bundle.getString(AccountListAdapter.EXTRA_COST);
            // Called only when extras exist; otherwise the page stays at its layout defaults.
            loadProgress();
        }
    }

    private void bindViews() {
        stateView = (TextView) findViewById(R.id.tv_cash_state);
        numberView = (TextView) findViewById(R.id.tv_cash_number);
        progressOneView = (TextView) findViewById(R.id.tv_cash_progress_one);
        progressTwoView = (TextView) findViewById(R.id.tv_cash_progress_two);
        progressThreeView = (TextView) findViewById(R.id.tv_cash_progress_three);
        timeOneView = (TextView) findViewById(R.id.tv_cash_time_one);
        timeTwoView = (TextView) findViewById(R.id.tv_cash_time_two);
        timeThreeView = (TextView) findViewById(R.id.tv_cash_time_three);
        bankNameView = (TextView) findViewById(R.id.tv_cash_bank_name);
        remitAmountView = (TextView) findViewById(R.id.tv_cash_money_number);
        progressImage = (ImageView) findViewById(R.id.iv_cash_progress);
        failureView = (TextView) findViewById(R.id.tv_myaccount_withdrawal_failure);
    }

    private void bindBackButton() {
        findViewById(R.id.ll_cash_pro_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 请求提现网路数据
     */
    private void loadProgress() {

        try {
            RequestModel.CashProgressModel reqModel = new RequestModel.CashProgressModel();
            reqModel.setLoginKey(APLike.getLoginKey());
            // An empty or missing requestId is left off the request rather than sent empty.
            if (!TextUtils.isEmpty(requestId)) {
                reqModel.setRequestId(requestId);
            }
            // The sign is computed last, from the model with its fields already set.
            reqModel.setSign(SignUtil.getSign(reqModel));
            OkHttpUtil
                    .getInstance()
                    .sendRequest("Get", WithdrawalProgressAty.this, reqModel,
                            AppConfig.baseUrl + "account/withdrawDetails", new RequestCallback<RespCashProgressModel>() {

                                @Override
                                public void success(Request arg0, RespCashProgressModel arg1) {
                                    RespCashProgressModel cashProgressModel = arg1;
                                    if (cashProgressModel != null) {
                                        // Codes other than "0000" show the server's message; a
                                        // "0000" response with no data shows nothing.
                                        if ("0000".equals(cashProgressModel.getCode())) {
                                            progressData = cashProgressModel.getData();
                                            if (progressData != null) {
                                                showProgress();
                                            }
                                        } else {
                                            Toast.makeText(WithdrawalProgressAty.this,
                                                    cashProgressModel.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void fail(Request arg0, String arg1) {
                                    Toast.makeText(WithdrawalProgressAty.this, "网络异常，请检查网络",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
        } catch (Exception e) {
        }
    }

    private void showProgress() {
        try {
            bankNameView.setText(progressData.getBankName());
            remitAmountView.setText(progressData.getRemitAmount());
            // Takes characters 5 to 15 of the create date; for a "yyyy-MM-dd HH:mm:ss" string that
            // is "MM-dd HH:mm". A shorter string throws and ends in the catch toast, leaving the
            // later fields unset.
            String timeOne = progressData.getCreateDate().substring(5, 16);
            timeOneView.setText(timeOne);
            // Step two shows the create time as well.
            timeTwoView.setText(timeOne);
            // Step three's time is set only when a last-update date exists.
            if (!TextUtils.isEmpty(progressData.getLastUpdateDate())) {
                String timeThree = progressData.getLastUpdateDate().substring(5, 16);
                timeThreeView.setText(timeThree);
            }
            numberView.setText(cashId);

            // Uses the server's reason if present, otherwise a fixed hint to check the bound card;
            // the status branches below decide whether it is visible.
            if (!TextUtils.isEmpty(progressData.getFailReason())) {
                failureView.setText(progressData.getFailReason());
            } else {
                failureView.setText("请检查绑定的银行卡是否能正常使用");
            }

            String remitBillStatus = progressData.getRemitBillStatus();

            // SUCCESS and FAILED both show all three step times and differ in color, icon and
            // whether the failure text is visible; any other status, null included, is treated as
            // in progress, with step three blank and its time hidden.
            if ("SUCCESS".equals(remitBillStatus)) {
                stateView.setText("提现成功");
                stateView.setTextColor(Color.parseColor("#128fea"));
                progressImage.setImageResource(R.drawable.progress_ok);
                timeTwoView.setVisibility(View.VISIBLE);
                timeThreeView.setVisibility(View.VISIBLE);
                progressThreeView.setText("到账成功");
                failureView.setVisibility(View.GONE);
                progressThreeView.setTextColor(Color.parseColor("#128fea"));
            } else if ("FAILED".equals(remitBillStatus) ) {
                stateView.setText("提现失败");
                stateView.setTextColor(Color.parseColor("#ff5865"));
                progressImage.setImageResource(R.drawable.progress_no);
                timeTwoView.setVisibility(View.VISIBLE);
                timeThreeView.setVisibility(View.VISIBLE);
                progressThreeView.setText("到账失败");
                progressThreeView.setTextColor(Color.parseColor("#ff5865"));
                failureView.setVisibility(View.VISIBLE);
            } else {
                stateView.setText("正在处理");
                stateView.setTextColor(Color.parseColor("#128fea"));
                progressImage.setImageResource(R.drawable.progress_two);
                progressTwoView.setTextColor(Color.parseColor("#128fea"));
                progressThreeView.setText("");
                progressThreeView.setTextColor(Color.parseColor("#cccccc"));
                timeTwoView.setVisibility(View.VISIBLE);
                timeThreeView.setVisibility(View.GONE);
                failureView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Toast.makeText(WithdrawalProgressAty.this, "网路异常，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
}
