/*
 * A two-method contract; both methods take a TransOrderRequestBean, and the host decides how the
 * date picker and the filter page appear.
 */
package com.rennemex.dtbib.callback;

import com.rennemex.dtbib.request.TransOrderRequestBean;

/**
 * 交易列表请宿主界面打开日期选择或筛选页。
 */
public interface MainActivityFragmentCallBack {
    void showPickerView(TransOrderRequestBean requestBean);

    void showFragment(TransOrderRequestBean requestBean);
}
