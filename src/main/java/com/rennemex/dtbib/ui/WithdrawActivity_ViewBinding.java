/*
 * Butter Knife view binding for WithdrawActivity. The constructor looks up each annotated view by
 * id under a root view and assigns it to the activity's package-visible fields, and unbind clears
 * those fields and its own target reference.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rennemex.dtbib.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // With no root given, the search starts at the activity window's decor view, which
        // contains the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run after setContentView, or the required lookups below find nothing.
     */
    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name appears in that error.
        target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
        target.personNameTv = Utils.findRequiredViewAsType(source, R.id.card_person_name_tv, "field 'personNameTv'", TextView.class);
        target.cardNoTv = Utils.findRequiredViewAsType(source, R.id.card_no_tv, "field 'cardNoTv'", TextView.class);
        target.withdrawAmountEt = Utils.findRequiredViewAsType(source, R.id.withdraw_amount_tv, "field 'withdrawAmountEt'", EditText.class);
        target.bankIconIv = Utils.findRequiredViewAsType(source, R.id.bank_icon_iv, "field 'bankIconIv'", SimpleDraweeView.class);
        target.withDrawAllBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_all_btn, "field 'withDrawAllBtn'", TextView.class);
        target.commissionTv = Utils.findRequiredViewAsType(source, R.id.commission_tv, "field 'commissionTv'", TextView.class);
        target.availableBalanceTv = Utils.findRequiredViewAsType(source, R.id.available_balance_tv, "field 'availableBalanceTv'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second unbind call reaches this line with target already null and throws instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding no longer
        // holds the activity.
        this.target = null;

        target.bankNameTv = null;
        target.personNameTv = null;
        target.cardNoTv = null;
        target.withdrawAmountEt = null;
        target.bankIconIv = null;
        target.withDrawAllBtn = null;
        target.commissionTv = null;
        target.availableBalanceTv = null;
        target.okBtn = null;
    }
}
