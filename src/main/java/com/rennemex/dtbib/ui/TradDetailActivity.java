/*
 * Shows the details of one transaction, passed to the screen as a parcelable TradDetailMoudel
 * under the Intent key "tradDetailMoudel". After the views are bound, initView makes both toolbar
 * navigation actions finish the activity. It then copies each model field into its TextView,
 * turning the status and card type codes into Chinese labels.
 */
package com.rennemex.dtbib.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.model.TradDetailMoudel;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class TradDetailActivity extends BaseThemeActivity{

    @BindView(R.id.trad_detial_amount)
    TextView tradAmount;
    @BindView(R.id.trad_detial_fee)
    TextView tradFee;
    @BindView(R.id.trad_detial_merchant_no)
    TextView merchantNo;
    @BindView(R.id.trad_detial_merchant_name)
    TextView merchantName;
    @BindView(R.id.trad_detial_trans_time)
    TextView tradTime;
    @BindView(R.id.trad_detial_trans_type)
    TextView tradType;
    @BindView(R.id.trad_detial_trans_class)
    TextView transClass;
    @BindView(R.id.trad_detial_trans_status)
    TextView tradStatus;
    @BindView(R.id.trad_detial_status_description)
    TextView tradDescription;
    @BindView(R.id.trad_detial_trans_card_type)
    TextView cardType;
    @BindView(R.id.trad_detial_card_no)
    TextView cardNo;
    @BindView(R.id.trad_detial_issuing_bank)
    TextView issuingBank;
    @BindView(R.id.trad_detial_reference_number)
    TextView referenceNo;
    @BindView(R.id.trad_detial_terminal_no)
    TextView terminalNo;
    @BindView(R.id.trad_detial_terminal_type)
    TextView terminalType;
    @BindView(R.id.trad_detial_agency_from)
    TextView agencyFrom;
    @BindView(R.id.trad_detial_optimization_from)
    TextView optimizationFrom;
    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;
    @BindView(R.id.trad_detial_merchant_posType)
    TextView tradDetialMerchantPosType;

    /**
     * Read from the launching Intent in initView and kept for the life of the activity.
     */
    private TradDetailMoudel tradDetailMoudel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trad_detail);
        ButterKnife.bind(this);

        // initView must run after ButterKnife.bind, because it writes into the bound views.
        initView();
    }

    private void initView(){
        appToolBar.setDefaultNavigate(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        appToolBar.setDefaultNavigateTwo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra must be present: if it is missing, the model is null and the first setText
        // call below throws.
        tradDetailMoudel = getIntent().getParcelableExtra("tradDetailMoudel");
        tradAmount.setText(tradDetailMoudel.getAmount());
        tradFee.setText(tradDetailMoudel.getCustomerFee());
        merchantNo.setText(tradDetailMoudel.getCustomerNo());
        merchantName.setText(tradDetailMoudel.getFullName());
        tradTime.setText(tradDetailMoudel.getCreateTime());
        tradType.setText(tradDetailMoudel.getTransTypeName());
        transClass.setText(tradDetailMoudel.getTransClass());

        // The constant is on the left of equals, so a null status does not throw. SUCCESS shows
        // "成功" (success) and INIT shows "受理中" (being processed). Any other value, null included,
        // shows "失败" (failed).
        if("SUCCESS".equals(tradDetailMoudel.getStatus())){
            tradStatus.setText("成功");
        }else if("INIT".equals(tradDetailMoudel.getStatus())){
            tradStatus.setText("受理中");
        }else{
            tradStatus.setText("失败");
        }

        tradDescription.setText(tradDetailMoudel.getDescribe());

        // Only CREDIT_CARD is labelled "贷记卡" (credit card). Every other value, including null or
        // an unknown code, is shown as "借记卡" (debit card).
        if("CREDIT_CARD".equals(tradDetailMoudel.getCardType())){
            cardType.setText("贷记卡");
        }else{
            cardType.setText("借记卡");
        }

        cardNo.setText(tradDetailMoudel.getPan());
        issuingBank.setText(tradDetailMoudel.getBankName());
        referenceNo.setText(tradDetailMoudel.getExternalId());//系统参考号
        terminalNo.setText(tradDetailMoudel.getPosCati());//终端号
        terminalType.setText(tradDetailMoudel.getPosType());//机具型号
        tradDetialMerchantPosType.setText(tradDetailMoudel.getBrandName()); //商品名称 品牌厂商型号
        agencyFrom.setText(tradDetailMoudel.getAgentName());//代理商来源
        optimizationFrom.setText(tradDetailMoudel.getOptionSource());//优化来源

    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
