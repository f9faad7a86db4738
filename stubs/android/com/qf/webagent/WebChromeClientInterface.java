// Stand-in for com.qf.webagent.WebChromeClientInterface (unpublished WebView wrapper library):
// the page events AgentWeb hands on to its listener.
package com.qf.webagent;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public interface WebChromeClientInterface {

    void onJsAlert(WebView view, String url, String message, JsResult result);

    void onJsConfirm(WebView view, String url, String message, JsResult result);

    void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, String mode);

    void onShowFileSelector(ValueCallback<Uri> filePathCallback, String mode);

    void onReceivedTitle(WebView view, String title);
}
