/*
 * Inflates the option_trans_order layout and binds its annotated views with ButterKnife; it loads
 * no data.
 */
package com.rennemex.dtbib.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rennemex.dtbib.R;

public class OptionOrderFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.option_trans_order,null);

        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
