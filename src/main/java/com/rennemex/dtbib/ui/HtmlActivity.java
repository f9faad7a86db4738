/*
 * Shows a message body passed in the "content" extra, choosing between a WebView and a TextView
 * with a simple markup test. onCreate binds the views, sets the toolbar title and back navigation,
 * and then hides whichever view goes unused.
 */
package com.rennemex.dtbib.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.ui.widget.AppToolBar;

/**
 * 消息正文：extra "content" 是 HTML 时在 WebView 里显示，否则作为文字显示。
 */
public class HtmlActivity extends BaseThemeActivity {
    @BindView(R.id.tool_bar)
    AppToolBar toolBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.wb)
    WebView wb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_activity);
        ButterKnife.bind(this);
        toolBar.setTitle("消息详情");
        toolBar.setDefaultNavigate(v -> finish());
        String content = getIntent().getStringExtra("content");
        // A missing extra becomes "", which falls to the text branch and shows nothing.
        if (content == null) {
            content = "";
        }
        // Any string holding both '<' and '>' counts as HTML. For example, "a<b>c" goes to the
        // WebView, while "a<b" stays text.
        if (content.contains("<") && content.contains(">")) {
            tvContent.setVisibility(View.GONE);
            wb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            wb.setVisibility(View.GONE);
            tvContent.setText(TextUtils.isEmpty(content) ? "" : content);
        }
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
