/*
 * Web screen that loads the "url" extra, prefixing AppConfig.BASE_URL unless it is already an
 * absolute http or https address, and shows the "title" extra in the header. A missing or empty
 * url finishes the activity.
 */
package com.rennemex.dtbib.bases.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.ui.CommonWebViewActivity;

public class JustLoadUrlWebActivity extends CommonWebViewActivity {
    private String title, url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        titleView.setText(title);
        if (!TextUtils.isEmpty(url)) {
            if (url.regionMatches(true, 0, "http://", 0, 7) || url.regionMatches(true, 0, "https://", 0, 8))
                agentWeb.go(url);
            else
                agentWeb.go(AppConfig.BASE_URL + url);
        } else {
            finish();
        }
    }
}
