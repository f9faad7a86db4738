/*
 * Shows the activity_browser layout and binds its WebView field: onCreate sets the content, binds,
 * then runs initViews. onActivityResult lets the base class handle each result first, then passes
 * it on to takePictureManager when that field is non-null. The status bar override returns 0.
 */
package com.rennemex.dtbib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.A;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.utils.TakePictureManager;

public class IncreasedMerchantActivity extends BaseThemeActivity {

    @BindView(R.id.tencent_webview)
    WebView webView;
    private TakePictureManager takePictureManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // Binding must follow setContentView, since the WebView is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        A.i("----onActivityResult-------");
        // takePictureManager is never assigned in this class
        if (takePictureManager != null) {
            // The request code, result code and data are passed through unchanged.
            takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
        }

    }


    @Override
    public int statueBarColorRes() {
        return 0;
    }



}
