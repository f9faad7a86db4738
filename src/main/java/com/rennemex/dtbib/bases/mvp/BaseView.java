package com.rennemex.dtbib.bases.mvp;

/**
 * MVP 中界面的基础接口：持有自己的 Presenter；start() 在一次加载结束时由 Presenter 调用。
 */
public interface BaseView<P> {
    void setPresenter(P presenter);

    void start();
}
