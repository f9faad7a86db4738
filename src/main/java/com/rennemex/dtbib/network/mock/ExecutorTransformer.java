package com.rennemex.dtbib.network.mock;

import rx.Observable;

/**
 * Supplies a transformer for compose() that chooses the threads a stream subscribes and observes
 * on.
 */
public interface ExecutorTransformer {

    /**
     * Async.
     *
     * @return the observable .transformer
     */
    <T> Observable.Transformer<T, T> asyncTransformer();
}
