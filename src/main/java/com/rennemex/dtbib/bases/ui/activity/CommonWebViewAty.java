/*
 * Standalone web screen that loads AppConfig.BASE_URL joined with the "url" extra and finishes at
 * once when that extra is missing or empty. The header shows the "title" extra, or the app name
 * when it is empty, and reveals the share icon when "is_share" is true. Each load first goes to
 * RequestHooker.requestHook with the same string. When a page finishes, the progress bar is hidden
 * and the page's version function is called with APLike.getversonCode(). The back text and the
 * back key both step through web history before leaving.
 */
package com.rennemex.dtbib.bases.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.utils.RequestHooker;

public class CommonWebViewAty extends Activity implements View.OnClickListener {
	private WebView webView;
	private Context context;
	private ProgressBar progressBar;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.common_webview_layout);
		context = this;
		url = getIntent().getStringExtra("url");
		// Runs before the url check, so the header is filled even when the activity is about to
		// finish.
		setupHeader(getIntent().getStringExtra("title"), getIntent().getBooleanExtra("is_share", false));
		if (TextUtils.isEmpty(url))
			finish();
		else {
			progressBar = (ProgressBar) findViewById(R.id.wv_main_progressbar);
			webView = findViewById(R.id.common_webview);
			webView.setWebViewClient(new VersionWebViewClient());
			webView.setVerticalScrollbarOverlay(true);
			webView.getSettings().setJavaScriptEnabled(true);
			// The hook gets exactly the string passed to loadUrl on the next line.
			RequestHooker.requestHook(RequestHooker.RequestType.HTML, AppConfig.BASE_URL + url);
			webView.loadUrl(AppConfig.BASE_URL + url);
		}
	}

	/**
	 * Boolean is unboxed in the if below, so a null isShare would throw.
	 */
	public void setupHeader(String title, Boolean isShare) {
		TextView titleText = findViewById(R.id.txt_title_content);
		ImageView shareView = findViewById(R.id.img_social_share);
		if (TextUtils.isEmpty(title))
			titleText.setText(getString(R.string.app_name));
		else
			titleText.setText(title);
		// The share icon is only ever made visible here, never hidden, so its default state comes
		// from the layout.
		if (isShare)
			shareView.setVisibility(View.VISIBLE);
		findViewById(R.id.h_left_tv).setOnClickListener(this);
		shareView.setOnClickListener(this);
	}

	final class VersionWebViewClient extends WebViewClient {
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Refuse pages whose certificate fails validation
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false keeps every link inside this web view instead of handing it to
			// another app.
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Hidden on the first finished page and never shown again for later navigations.
			progressBar.setVisibility(View.GONE);
			// With a version code of 12 the string is "javascript:version('12')", hooked and then
			// loaded so the page receives the app version.
			RequestHooker.requestHook(RequestHooker.RequestType.HTML, "javascript:version('" + APLike.getversonCode() + "')");
			webView.loadUrl("javascript:version('" + APLike.getversonCode() + "')");
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back text is handled; a click on the share icon matches no case and does
		// nothing.
		switch (v.getId()) {
			case R.id.h_left_tv:
				if (webView.canGoBack())
					webView.goBack();
				else
					finish();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack())
			webView.goBack();
		else
			super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The web view is never set up when no url was passed
		if (webView != null)
			webView.destroy();
	}

}
