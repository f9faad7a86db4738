/*
 * Binds TransOrderActivity's views: a content frame, toolbar, pager, two grids, several radio
 * groups and buttons, and two amount edit texts. Each edit text gets a TextWatcher of which only
 * onTextChanged forwards anything, the start amount to target.onTextChanged and the end amount to
 * target.onTextChanged1. Three clickable views feed target.onViewClicked through debouncing
 * listeners. The views and watchers that received listeners are held in fields so unbind can
 * detach the same instances after nulling every bound field of the activity. Construction needs
 * the activity's layout in place, and each binding can be unbound once.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.ui.widget.OptionViewPager;

public class TransOrderActivity_ViewBinding implements Unbinder {
    private TransOrderActivity target;
    private View startAmountView;
    /**
     * The exact watcher instance is kept because removeTextChangedListener needs the object that
     * was added; a new watcher built at unbind time would not be found.
     */
    private TextWatcher startAmountTextWatcher;
    private View endAmountView;
    private TextWatcher endAmountTextWatcher;
    private View blankView;

    private View remakeView;

    private View affirmView;

    @UiThread
    public TransOrderActivity_ViewBinding(TransOrderActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransOrderActivity_ViewBinding(final TransOrderActivity target, View source) {
        this.target = target;

        target.orderContent = Utils.findRequiredViewAsType(source, R.id.order_content, "field 'orderContent'", FrameLayout.class);
        target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", OptionViewPager.class);
        target.cardTypeGroup = Utils.findRequiredViewAsType(source, R.id.option_trans_order_cardtype_group, "field 'cardTypeGroup'", RadioGroup.class);
        target.transFromGroup = Utils.findRequiredViewAsType(source, R.id.option_trans_order_transfrom_group, "field 'transFromGroup'", RadioGroup.class);
        View view;
        // Lookup and cast are split because the view is needed twice: as the EditText field and as
        // the holder of the watcher; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.option_trans_order_start_amount, "field 'startAmount' and method 'onTextChanged'");
        target.startAmount = Utils.castView(view, R.id.option_trans_order_start_amount, "field 'startAmount'", EditText.class);
        startAmountView = view;
        // Only onTextChanged forwards, with the text, start, before and count arguments passed
        // straight through; the other two callbacks are empty.
        startAmountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(startAmountTextWatcher);
        // The end amount goes to a separate method, onTextChanged1, so the activity can tell which
        // of the two fields changed.
        view = Utils.findRequiredView(source, R.id.option_trans_order_end_amount, "field 'endAmount' and method 'onTextChanged1'");
        target.endAmount = Utils.castView(view, R.id.option_trans_order_end_amount, "field 'endAmount'", EditText.class);
        endAmountView = view;
        endAmountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged1(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(endAmountTextWatcher);
        // These views get no listeners; each lookup still throws if its id is missing from the
        // layout.
        target.gvBrandFilter = Utils.findRequiredViewAsType(source, R.id.gv_brand_filter, "field 'gvBrandFilter'", GridView.class);
        target.gvTradType = Utils.findRequiredViewAsType(source, R.id.gv_trad_type, "field 'gvTradType'", GridView.class);
        target.optionTransStausAll = Utils.findRequiredViewAsType(source, R.id.option_trans_staus_all, "field 'optionTransStausAll'", RadioButton.class);
        target.optionTransStausSuccess = Utils.findRequiredViewAsType(source, R.id.option_trans_staus_success, "field 'optionTransStausSuccess'", RadioButton.class);
        target.optionTransStausFall = Utils.findRequiredViewAsType(source, R.id.option_trans_staus_fall, "field 'optionTransStausFall'", RadioButton.class);
        target.optionTransStausGroup = Utils.findRequiredViewAsType(source, R.id.option_trans_staus_group, "field 'optionTransStausGroup'", RadioGroup.class);
        target.optionTransStausGroup1 = Utils.findRequiredViewAsType(source, R.id.option_trans_staus_group1, "field 'optionTransStausGroup1'", RadioGroup.class);
        target.option_trans_order_transtype_group1 = Utils.findRequiredViewAsType(source, R.id.option_trans_order_transtype_group1, "field 'option_trans_order_transtype_group1'", RadioGroup.class);
        target.option_trans_order_transtype_group = Utils.findRequiredViewAsType(source, R.id.option_trans_order_transtype_group, "field 'option_trans_order_transtype_group'", RadioGroup.class);
        target.option_trans_order_transmode_group1 = Utils.findRequiredViewAsType(source, R.id.option_trans_order_transmode_group1, "field 'option_trans_order_transmode_group1'", RadioGroup.class);
        target.option_trans_order_transmode_group = Utils.findRequiredViewAsType(source, R.id.option_trans_order_transmode_group, "field 'option_trans_order_transmode_group'", RadioGroup.class);
        // The three click targets share onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.blank_view, "method 'onViewClicked'");
        blankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.option_trans_order_remake, "method 'onViewClicked'");
        remakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.option_trans_order_affirm, "method 'onViewClicked'");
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
        TransOrderActivity target = this.target;
        // Clearing target first makes a repeated unbind throw here instead of touching views a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned on the activity is set back to null, so the
        // activity no longer refers to its released views.
        target.orderContent = null;
        target.appToolBar = null;
        target.viewpager = null;
        target.cardTypeGroup = null;
        target.transFromGroup = null;
        target.startAmount = null;
        target.endAmount = null;
        target.gvBrandFilter = null;
        target.gvTradType = null;
        target.optionTransStausAll = null;
        target.optionTransStausSuccess = null;
        target.optionTransStausFall = null;
        target.optionTransStausGroup = null;
        target.optionTransStausGroup1 = null;
        target.option_trans_order_transtype_group1 = null;
        target.option_trans_order_transtype_group = null;
        target.option_trans_order_transmode_group1 = null;
        target.option_trans_order_transmode_group = null;

        ((TextView) startAmountView).removeTextChangedListener(startAmountTextWatcher);
        // The watcher is removed through the same TextView cast used to add it, then both
        // references are dropped.
        startAmountTextWatcher = null;
        startAmountView = null;
        ((TextView) endAmountView).removeTextChangedListener(endAmountTextWatcher);
        endAmountTextWatcher = null;
        endAmountView = null;
        // Click listeners are detached before the view references are cleared.
        blankView.setOnClickListener(null);
        blankView = null;
        remakeView.setOnClickListener(null);
        remakeView = null;
        affirmView.setOnClickListener(null);
        affirmView = null;

    }
}
