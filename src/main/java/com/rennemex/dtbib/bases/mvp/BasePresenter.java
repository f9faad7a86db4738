package com.rennemex.dtbib.bases.mvp;

/**
 * MVP 中 Presenter 的基础接口，V 为它驱动的界面。
 */
public interface BasePresenter<V> {
}
