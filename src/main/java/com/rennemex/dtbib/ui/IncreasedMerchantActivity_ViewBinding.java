/*
 * Binds IncreasedMerchantActivity's webView field to the view with id R.id.tencent_webview and
 * sets it back to null on unbind. Construction must come before unbind, and unbind works only
 * once.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class IncreasedMerchantActivity_ViewBinding implements Unbinder {
    private IncreasedMerchantActivity target;

    @UiThread
    public IncreasedMerchantActivity_ViewBinding(IncreasedMerchantActivity target) {
        // Searches from the window's decor view, so setContentView must have run before this
        // constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncreasedMerchantActivity_ViewBinding(IncreasedMerchantActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.tencent_webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncreasedMerchantActivity target = this.target;
        // A second unbind fails here, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
