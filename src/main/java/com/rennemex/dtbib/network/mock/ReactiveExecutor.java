/*
 * Exposes one shared transformer, so any Observable can switch threads with
 * compose(ReactiveExecutor.asyncTransformer()).
 */
package com.rennemex.dtbib.network.mock;

import rx.Observable;

/**
 * 请求线程切换的入口，交给 AsyncExecutorTransformer（CustomIoScheduler 上执行，主线程交付）。
 */
public class ReactiveExecutor {
    private static final ExecutorTransformer EXECUTOR = new AsyncExecutorTransformer();

    public static <T> Observable.Transformer<T, T> asyncTransformer() {
        return EXECUTOR.asyncTransformer();
    }
}
