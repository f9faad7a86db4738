/*
 * Connects the thirteen view fields of RealNameAty to views found by ID in a source view, and
 * clears them again on unbind. The constructor must run before the activity uses any of these
 * fields, and each lookup fails when a required view is missing or of the wrong type. unbind works
 * once: it clears the stored target first, so a second call throws.
 */
package com.rennemex.dtbib.models.newrealname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

/**
 * 实名认证页面的视图绑定
 */

public class RealNameAty_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private RealNameAty target;

    @UiThread
    public RealNameAty_ViewBinding(RealNameAty target, View source) {
        this.target = target;

        // The quoted names in the messages follow the activity's field names, for example obAdrtxt
        // for the openingBankAdrTxt view.
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
        target.idCardEt = Utils.findRequiredViewAsType(source, R.id.idCardEt, "field 'idCardEt'", EditText.class);
        target.obAdrtxt = Utils.findRequiredViewAsType(source, R.id.openingBankAdrTxt, "field 'obAdrtxt'", TextView.class);
        target.branchBankAdrtxt = Utils.findRequiredViewAsType(source, R.id.branchBankAdrTxt, "field 'branchBankAdrtxt'", TextView.class);
        target.openingNameTxt = Utils.findRequiredViewAsType(source, R.id.openingNameTxt, "field 'openingNameTxt'", TextView.class);
        target.bankCardNumEt = Utils.findRequiredViewAsType(source, R.id.bankCardNumEt, "field 'bankCardNumEt'", EditText.class);
        target.expressAdrtxt = Utils.findRequiredViewAsType(source, R.id.expressAdrTxt, "field 'expressAdrtxt'", TextView.class);
        target.detailedAdressEt = Utils.findRequiredViewAsType(source, R.id.detailedAdressEt, "field 'detailedAdressEt'", EditText.class);
        target.frontIdCardLLyt = Utils.findRequiredViewAsType(source, R.id.frontIdCardLLyt, "field 'frontIdCardLLyt'", LinearLayout.class);
        target.frontIdCardImg = Utils.findRequiredViewAsType(source, R.id.frontIdCardImg, "field 'frontIdCardImg'", ImageView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
        target.agreementCb = Utils.findRequiredViewAsType(source, R.id.agreementCb, "field 'agreementCb'", CheckBox.class);
        target.agreementLLyt = Utils.findRequiredViewAsType(source, R.id.agreementLLyt, "field 'agreementLLyt'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads and clears target before touching the fields, so a second unbind stops at the null
        // check.
        RealNameAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field on the activity is null, and any later access to them
        // fails.
        target.nameEt = null;
        target.idCardEt = null;
        target.obAdrtxt = null;
        target.branchBankAdrtxt = null;
        target.openingNameTxt = null;
        target.bankCardNumEt = null;
        target.expressAdrtxt = null;
        target.detailedAdressEt = null;
        target.frontIdCardLLyt = null;
        target.frontIdCardImg = null;
        target.submitBtn = null;
        target.agreementCb = null;
        target.agreementLLyt = null;
    }
}
