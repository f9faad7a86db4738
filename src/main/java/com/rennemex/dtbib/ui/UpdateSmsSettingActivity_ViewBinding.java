/*
 * Binds five views of UpdateSmsSettingActivity into its fields and sets no listeners, because the
 * activity attaches its own click handlers in init. unbind nulls those fields and can run once.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class UpdateSmsSettingActivity_ViewBinding implements Unbinder {
    private UpdateSmsSettingActivity target;


    @UiThread
    public UpdateSmsSettingActivity_ViewBinding(UpdateSmsSettingActivity target) {
        // Searches from the decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateSmsSettingActivity_ViewBinding(UpdateSmsSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or has another view
        // type.
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.user_sms, "field 'mobileEt'", EditText.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okBtn'", TextView.class);
        target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
        target.sendVcBtn = Utils.findRequiredViewAsType(source, R.id.send_vc_btn, "field 'sendVcBtn'", TextView.class);
        target.vcEt = Utils.findRequiredViewAsType(source, R.id.vc_et, "field 'vcEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateSmsSettingActivity target = this.target;
        // Clearing target first makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileEt = null;
        target.okBtn = null;
        target.appToolBar = null;
        target.sendVcBtn = null;
        target.vcEt = null;

    }
}
