/*
 * Binds `SubBankPop.onclick` to the close view through a debouncing click listener, so rapid
 * repeated taps produce one call. `unbind` detaches that listener and drops both references.
 */
package com.rennemex.dtbib.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class SubBankPop_ViewBinding implements Unbinder {
    private SubBankPop target;

    private View view2131296867;

    @UiThread
    public SubBankPop_ViewBinding(final SubBankPop target, View source) {
        this.target = target;

        View view;
        // `findRequiredView` fails if the source view lacks the close id, rather than returning
        // null.
        view = Utils.findRequiredView(source, R.id.sub_bank_pop_close, "method 'onclick'");
        view2131296867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second `unbind` throws, because the first one set `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296867.setOnClickListener(null);
        view2131296867 = null;
    }
}
