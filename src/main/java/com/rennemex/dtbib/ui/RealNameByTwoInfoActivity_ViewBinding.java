/*
 * Binds RealNameByTwoInfoActivity's views into its fields and forwards the agreement checkbox's
 * changes to radioButtonCheckChange. The constructor does all lookups and attaches the listener;
 * unbind, allowed once, nulls the fields and detaches that listener.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class RealNameByTwoInfoActivity_ViewBinding implements Unbinder {
    private RealNameByTwoInfoActivity target;

    /**
     * Kept only so unbind can remove the checked-change listener it installed.
     */
    private View realNameBoxView;

    @UiThread
    public RealNameByTwoInfoActivity_ViewBinding(RealNameByTwoInfoActivity target) {
        // The decor view is the root, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameByTwoInfoActivity_ViewBinding(RealNameByTwoInfoActivity target, View source) {
        this.target = target;

        target.frontIv = Utils.findRequiredViewAsType(source, R.id.id_front_iv, "field 'frontIv'", ImageView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.id_back_iv, "field 'backIv'", ImageView.class);
        target.vcEt = Utils.findRequiredViewAsType(source, R.id.vc_et, "field 'vcEt'", EditText.class);
        target.personNameEt = Utils.findRequiredViewAsType(source, R.id.person_name_et, "field 'personNameEt'", EditText.class);
        target.personIdEt = Utils.findRequiredViewAsType(source, R.id.person_id_et, "field 'personIdEt'", EditText.class);
        target.userSmsEt = Utils.findRequiredViewAsType(source, R.id.user_sms_et, "field 'userSmsEt'", EditText.class);
        target.sendVcBtn = Utils.findRequiredViewAsType(source, R.id.send_vc_btn, "field 'sendVcBtn'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okBtn'", TextView.class);
        target.readMeTv = Utils.findRequiredViewAsType(source, R.id.real_name_xy, "field 'readMeTv'", TextView.class);
        target.person_auth_tv = Utils.findRequiredViewAsType(source, R.id.real_name_person_auth, "field 'person_auth_tv'", TextView.class);

        // Looked up as a plain View and then cast, so the id must name a CompoundButton or the
        // cast throws ClassCastException.
        realNameBoxView = Utils.findRequiredView(source, R.id.real_name_box, "method 'radioButtonCheckChange'");

        ((CompoundButton)realNameBoxView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Passes only the new checked state on; the button argument is dropped.
                target.radioButtonCheckChange(p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameByTwoInfoActivity target = this.target;
        // A repeated unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frontIv = null;
        target.backIv = null;
        target.vcEt = null;
        target.personNameEt = null;
        target.personIdEt = null;
        target.userSmsEt = null;
        target.sendVcBtn = null;
        target.okBtn = null;
        target.readMeTv = null;
        target.person_auth_tv = null;

        ((CompoundButton)realNameBoxView).setOnCheckedChangeListener(null);
        // By this point the checkbox listener has been set to null, so later checkbox changes no
        // longer reach the cleared activity.
        realNameBoxView = null;
    }
}
