/*
 * Forwards showing and cancelling the loading dialog to the host activity. When the fragment is
 * detached or the host is not a BaseActivity, the instanceof check fails and nothing happens.
 */
package com.rennemex.dtbib.ui.fragment;

import android.support.v4.app.Fragment;

import com.rennemex.dtbib.core.BaseActivity;

/**
 * 另一版本标签页的基类：加载框交给宿主界面。
 */
public class BaseFragment extends Fragment {

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void cancleLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).cancleLoading();
        }
    }

    public int statueBarColorRes() {
        return 0;
    }
}
