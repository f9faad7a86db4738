/*
 * Supplies a transformer that subscribes upstream work on CustomIoScheduler's pooled background
 * threads and delivers results on the Android main thread.
 */
package com.rennemex.dtbib.network.mock;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AsyncExecutorTransformer implements ExecutorTransformer {
    @Override
    public <T> Observable.Transformer<T, T> asyncTransformer() {


        return observable -> {
            return observable.subscribeOn(CustomIoScheduler.getInstance())
                    .observeOn(AndroidSchedulers.mainThread());
        };
    }
}
