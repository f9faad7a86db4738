/*
 * Connects TransImproveOrderActivity to its inflated layout. The constructor looks up three
 * required views into the activity's fields and attaches a click listener on three more views,
 * each forwarding to onViewClicked. The clicked views are kept here only so unbind can detach
 * exactly those listeners after it clears the activity's fields. A binding can be cleared once.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.OptionViewPager;

public class TransImproveOrderActivity_ViewBinding  implements Unbinder {
    private TransImproveOrderActivity target;

    private View blankView;

    private View remakeView;

    private View affirmView;

    @UiThread
    public TransImproveOrderActivity_ViewBinding(TransImproveOrderActivity target) {
        // The one-argument form searches from the window's decor view, so setContentView must
        // already have run, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransImproveOrderActivity_ViewBinding(final TransImproveOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name when the id is absent or the
        // view has another type, so a layout change shows up at bind time rather than later.
        target.orderContent = Utils.findRequiredViewAsType(source, R.id.improve_order_content, "field 'orderContent'", FrameLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", OptionViewPager.class);
        target.merchantFromGroup = Utils.findRequiredViewAsType(source, R.id.option_improve_amount_merchant_from_group, "field 'merchantFromGroup'", RadioGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.improve_amount_blank_view, "method 'onViewClicked'");
        blankView = view;
        // DebouncingOnClickListener ignores a further tap that comes before the first one is
        // handled, so a quick double tap on affirm triggers one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.option_improve_amount_remake, "method 'onViewClicked'");
        remakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.option_improve_amount_affirm, "method 'onViewClicked'");
        affirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransImproveOrderActivity target = this.target;
        // target is cleared before anything else, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderContent = null;
        target.viewpager = null;
        target.merchantFromGroup = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        blankView.setOnClickListener(null);
        blankView = null;
        remakeView.setOnClickListener(null);
        remakeView = null;
        affirmView.setOnClickListener(null);
        affirmView = null;

    }
}
