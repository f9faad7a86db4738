/*
 * Pairs the start screen presenter's two setup calls with an empty view callback.
 */
package com.rennemex.dtbib.models.wecome;

/**
 * 启动页的契约：Presenter 在启动时准备设备信息，ViewCallback 由启动页实现。
 */
public interface ViewContract {

    interface Presenter {
        void initialize();

        void start();
    }

    interface ViewCallback {
    }
}
