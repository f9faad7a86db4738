/*
 * Confirmation page shown after a withdrawal, displaying the tax, amount and card label that
 * WithdrawalAty passed as extras. Its back row finishes the page, and its confirm button opens
 * MyAccountAcitivy and then finishes.
 */
package com.rennemex.dtbib.models.myaccount.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennemex.dtbib.R;

/****
 * 提现页面(成功)
 */
public class WithdrawalSuccesAty extends Activity {

    /** 提现手续费 **/
    private TextView poundageView;
    /** 提取金额 **/
    private TextView extractNumberView;
    /** 储蓄卡 **/
    private TextView bankNameTwoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_withdrawal_succes_layout);
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        poundageView = (TextView) findViewById(R.id.tv_account_poundage);
        extractNumberView = (TextView) findViewById(R.id.tv_account_extract_number);
        bankNameTwoView = (TextView) findViewById(R.id.tv_account_bank_name_two);

        // Values are read with WithdrawalAty's EXTRA_ keys, and the two amounts get a "¥" prefix;
        // with no extras, the views keep their layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            poundageView.setText("¥" + bundle.getString(WithdrawalAty.EXTRA_COST));
            extractNumberView.setText("¥" + bundle.getString(WithdrawalAty.EXTRA_BANK_AMOUNT));
            bankNameTwoView.setText(bundle.getString(WithdrawalAty.EXTRA_BANK_NAME));
        }
    }

    private void bindListeners() {
        findViewById(R.id.ll_withdrawal_ok_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_account_succes).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the account page, then finishes this one so that going back does not
                // return here.
                startActivity(new Intent(WithdrawalSuccesAty.this, MyAccountAcitivy.class));
                finish();
            }
        });
    }
}
