/*
 * Callbacks from taps on the agreement picture: a single tap for full-screen view and a double tap
 * for reset.
 */
package com.rennemex.dtbib.models.agreement.listener;

/**
 * 协议图片的点击回调：单击全屏查看协议，双击复位
 */
public interface AgreementView {
    void goToEpfs();

    void onReset();
}
