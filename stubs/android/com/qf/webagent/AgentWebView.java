// Stand-in for com.qf.webagent.AgentWebView (an unpublished WebView wrapper library):
// a plain android.webkit.WebView usable from layouts.
package com.qf.webagent;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AgentWebView extends WebView {

    public AgentWebView(Context context) {
        super(context);
    }

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
