// Stand-in for com.qf.webagent.WebViewClientInterface (unpublished WebView wrapper library):
// the navigation events AgentWeb hands on to its listener.
package com.qf.webagent;

import android.webkit.WebView;

public interface WebViewClientInterface {

    void shouldOverrideUrlLoading(WebView view, String url);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
}
