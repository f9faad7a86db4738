/*
 * A single-method contract; whatever implements it decides how the filter page is shown.
 */
package com.rennemex.dtbib.callback;

import com.rennemex.dtbib.request.ImproveAmountRequestBean;

/**
 * 提额商户列表请宿主界面打开筛选页。
 */
public interface ImproveAmountCallBack {
    void showFragment(ImproveAmountRequestBean requestBean);
}
