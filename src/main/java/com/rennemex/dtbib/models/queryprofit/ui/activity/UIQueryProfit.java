/*
 * Shows a profit-query menu whose labels come from the "sh", "tjr" and "cp" intent extras. Some
 * rows are hidden depending on APLike's user type. Tapping a row logs a TCAgent event and opens
 * WVA with a title and a path under income/, and the header's left text closes the screen.
 */
package com.rennemex.dtbib.models.queryprofit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.models.WVA;
import com.tendcloud.tenddata.TCAgent;

public class UIQueryProfit extends Activity implements View.OnClickListener {

    private String referrerName;
    private String shName;
    private String productName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_profit);
        // Missing extras give null, which the TextViews in initViews display as empty text.
        shName = getIntent().getStringExtra("sh");
        referrerName = getIntent().getStringExtra("tjr");
        productName = getIntent().getStringExtra("cp");
        initViews();
    }

    private void initViews() {
        findViewById(R.id.query_profit_sh_lin).setOnClickListener(this);
        findViewById(R.id.query_profit_tg_lin).setOnClickListener(this);
        findViewById(R.id.query_profit_chanpin_lin).setOnClickListener(this);
        ((TextView) findViewById(R.id.h_header_title))
                .setText(getString(R.string.frcx));
        findViewById(R.id.h_left_tv).setOnClickListener(this);
        // The merchant and product rows are hidden only when a user type is set and is not "1".
        // For example, type "2" leaves only the promotion row, while an empty type or "1" shows
        // all three rows.
        if (!TextUtils.isEmpty(APLike.getUserType()) && !TextUtils.equals(APLike.getUserType(), "1")) {
            findViewById(R.id.query_profit_sh_lin).setVisibility(View.GONE);
            findViewById(R.id.query_profit_chanpin_lin).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.quety_profit_sh_text)).setText(shName);
        ((TextView) findViewById(R.id.quety_profit_rg_text)).setText(referrerName);
        ((TextView) findViewById(R.id.quety_profit_chanpin_text)).setText(productName);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.query_profit_sh_lin:
                // Each case passes a header title, a path under income/, and the label for the
                // analytics event.
                openWebView("商户分润", "income/customerList", "商户分润按钮");
                break;
            case R.id.query_profit_tg_lin:
                openWebView("推广分润", "income/expandList", "推广分润按钮");
                break;

            case R.id.query_profit_chanpin_lin:
                openWebView("产品分润", "income/productList", "其他分润按钮");
                break;

            case R.id.h_left_tv:
                finish();
                break;
        }

    }

    private void openWebView(String title, String url, String openEvent) {
        // Every row logs under the same event id and is told apart by its label, and the event is
        // recorded before WVA starts.
        TCAgent.onEvent(this, "分润查询分润统计页", openEvent);

        Intent intent = new Intent(this, WVA.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
