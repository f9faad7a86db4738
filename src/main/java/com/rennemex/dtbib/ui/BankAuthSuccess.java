/*
 * Shows a customer's transaction limits after bank authentication. onCreate inflates the layout,
 * binds the annotated views through ButterKnife and then calls initViews, which wires the toolbar
 * and asks a BankAuthPresenter for the limits of the customer number passed in the intent. The
 * presenter answers through the CustomerLimitView callbacks. On success the nine plain limits are
 * copied into text views, and the nine settlement limits come from the Q or the W set depending on
 * the customerType extra. On failure the message is toasted, both callbacks clear the loading
 * indicator, and onDestroy releases the presenter.
 */
package com.rennemex.dtbib.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.model.CustomerLimitMoudel;
import com.rennemex.dtbib.presenter.BankAuthPresenter;
import com.rennemex.dtbib.presenter.preview.CustomerLimitView;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.Tools;

/**
 * The view fields are package-private rather than private, because the generated binder in the
 * same package assigns them directly.
 */
public class BankAuthSuccess extends BaseThemeActivity implements CustomerLimitView {
    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;
    @BindView(R.id.creditCardICOnce)
    TextView creditCardICOnce;//无磁无密信用卡-单笔限额
    @BindView(R.id.creditCardCTOnce)
    TextView creditCardCTOnce;//闪付信用卡-单笔限额
    @BindView(R.id.debitCardICOnce)
    TextView debitCardICOnce;//无磁无密借记卡-单笔限额
    @BindView(R.id.debitCardCTOnce)
    TextView debitCardCTOnce;//闪付借记卡-单笔限额
    @BindView(R.id.creditCardICDay)
    TextView creditCardICDay;//无磁无密信用卡-单日限额
    @BindView(R.id.creditCardCTDay)
    TextView creditCardCTDay;//闪付信用卡-单日限额
    @BindView(R.id.debitCardICDay)
    TextView debitCardICDay;//无磁无密借记卡-单日限额
    @BindView(R.id.debitCardCTDay)
    TextView debitCardCTDay;//闪付借记卡-单日限额
    @BindView(R.id.sumDay)
    TextView sumDay;//累计交易额限制
    @BindView(R.id.creditCardICOnceSettle)
    TextView creditCardICOnceSettle;//无磁无密信用卡-单笔限额-结算
    @BindView(R.id.creditCardCTOnceSettle)
    TextView creditCardCTOnceSettle;//闪付信用卡-单笔限额-结算
    @BindView(R.id.debitCardICOnceSettle)
    TextView debitCardICOnceSettle;//无磁无密借记卡-单笔限额-结算
    @BindView(R.id.debitCardCTOnceSettle)
    TextView debitCardCTOnceSettle;//闪付借记卡-单笔限额-结算
    @BindView(R.id.creditCardICDaySettle)
    TextView creditCardICDaySettle;//无磁无密信用卡-单日限额-结算
    @BindView(R.id.creditCardCTDaySettle)
    TextView creditCardCTDaySettle;//闪付信用卡-单日限额-结算
    @BindView(R.id.debitCardICDaySettle)
    TextView debitCardICDaySettle;//无磁无密借记卡-单日限额-结算
    /**
     * Despite its W suffix this field is bound to R.id.debitCardCTDaySettle, and it receives the
     * daily debit settlement limit from the Q set as well as from the W set.
     */
    @BindView(R.id.debitCardCTDaySettle)
    TextView debitCardCTDaySettleW;//闪付借记卡-单日限额-结算
    @BindView(R.id.sumDaySettle)
    TextView sumDaySettle;//累计交易额限制-结算
    @BindView(R.id.iv_identify_success)
    ImageView ivIdentifySuccess;
    @BindView(R.id.tv_identify_success)
    TextView tvIdentifySuccess;
    /**
     * Created in initViews and destroyed in onDestroy; it holds this activity as its view and
     * reports back through getCustomerLimitSuccess or getCustomerLimitFail.
     */
    private BankAuthPresenter bankAuthPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_auth_success);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and must precede initViews, which dereferences appToolBar.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Both toolbar navigation actions behave the same way: they hide the soft keyboard, then
        // close the screen.
        appToolBar.setDefaultNavigate(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(BankAuthSuccess.this);
                finish();
            }
        });
        appToolBar.setDefaultNavigateTwo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(BankAuthSuccess.this);
                finish();
            }
        });
        bankAuthPresenter = new BankAuthPresenter();
        bankAuthPresenter.setView(this);
        // The customer number comes from the "CustomerNo" intent extra; the loading indicator
        // shown next is cleared by whichever callback the presenter invokes.
        bankAuthPresenter.customerLimit(getIntent().getStringExtra("CustomerNo"));
        showLoading();
    }

    @Override
    public void getCustomerLimitSuccess(CustomerLimitMoudel customerLimitMoudel) {
        cancleLoading();
        creditCardICOnce.setText(customerLimitMoudel.getCreditCardICOnce());
        creditCardCTOnce.setText(customerLimitMoudel.getCreditCardCTOnce());
        debitCardICOnce.setText(customerLimitMoudel.getDebitCardICOnce());
        debitCardCTOnce.setText(customerLimitMoudel.getDebitCardCTOnce());
        creditCardICDay.setText(customerLimitMoudel.getCreditCardICDay());
        creditCardCTDay.setText(customerLimitMoudel.getCreditCardCTDay());
        debitCardICDay.setText(customerLimitMoudel.getDebitCardICDay());
        debitCardCTDay.setText(customerLimitMoudel.getDebitCardCTDay());
        sumDay.setText(customerLimitMoudel.getSumDay());
        // Putting the constant on the left keeps a missing extra from throwing. Only the value "2"
        // swaps the icon and caption to the no-authentication-required state; otherwise the
        // layout's own success state stays.
        if ("2".equals(getIntent().getStringExtra("isEdit"))) {
            ivIdentifySuccess.setImageResource(R.drawable.no_auth);
            tvIdentifySuccess.setText("无需认证商户");
        }

        // Only exactly "Q" selects the Q settlement set; any other value, including an absent
        // extra, falls through to the W set, so customerType "W" and null both display
        // getSumDaySettleW.
        if("Q".equals(getIntent().getStringExtra("customerType"))){
            creditCardICOnceSettle.setText(customerLimitMoudel.getCreditCardICOnceSettleQ());
            creditCardCTOnceSettle.setText(customerLimitMoudel.getCreditCardCTOnceSettleQ());
            debitCardICOnceSettle.setText(customerLimitMoudel.getDebitCardICOnceSettleQ());
            debitCardCTOnceSettle.setText(customerLimitMoudel.getDebitCardCTOnceSettleQ());
            creditCardICDaySettle.setText(customerLimitMoudel.getCreditCardICDaySettleQ());
            creditCardCTDaySettle.setText(customerLimitMoudel.getCreditCardCTDaySettleQ());
            debitCardICDaySettle.setText(customerLimitMoudel.getDebitCardICDaySettleQ());
            debitCardCTDaySettleW.setText(customerLimitMoudel.getDebitCardCTDaySettleQ());
            sumDaySettle.setText(customerLimitMoudel.getSumDaySettleQ());
        }else {
            creditCardICOnceSettle.setText(customerLimitMoudel.getCreditCardICOnceSettleW());
            creditCardCTOnceSettle.setText(customerLimitMoudel.getCreditCardCTOnceSettleW());
            debitCardICOnceSettle.setText(customerLimitMoudel.getDebitCardICOnceSettleW());
            debitCardCTOnceSettle.setText(customerLimitMoudel.getDebitCardCTOnceSettleW());
            creditCardICDaySettle.setText(customerLimitMoudel.getCreditCardICDaySettleW());
            creditCardCTDaySettle.setText(customerLimitMoudel.getCreditCardCTDaySettleW());
            debitCardICDaySettle.setText(customerLimitMoudel.getDebitCardICDaySettleW());
            debitCardCTDaySettleW.setText(customerLimitMoudel.getDebitCardCTDaySettleW());
            sumDaySettle.setText(customerLimitMoudel.getSumDaySettleW());
        }
    }

    @Override
    public void getCustomerLimitFail(String code, String message) {
        cancleLoading();
        Tools.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is non-null here, because onCreate runs initViews before the activity can
        // be destroyed.
        bankAuthPresenter.destroy();
    }


    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
