/*
 * Runs an Action0 once on the main, IO or computation scheduler using RxJava 1. The Subscription
 * it returns can be unsubscribed to cancel the action before it runs.
 */
package com.rennemex.dtbib.utils;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ThreadUtil {
    public static Subscription runOnUiThread(Action0 action) {
        return runOnThread(action, AndroidSchedulers.mainThread());
    }

    public static Subscription runOnIoThread(Action0 action) {
        return runOnThread(action, Schedulers.io());
    }

    public static Subscription runOnComputationThread(Action0 action) {
        return runOnThread(action, Schedulers.computation());
    }

    private static Subscription runOnThread(Action0 action, Scheduler scheduler) {
        // The empty Observable completes at once, observeOn moves that completion onto the
        // scheduler, and doOnCompleted runs the action there.
        return Observable.empty().observeOn(scheduler).doOnCompleted(action).subscribe();
    }
}
