/*
 * Tracks request subscriptions in two places: a CompositeSubscription that destroy() cancels all
 * at once, and a list used only to ask whether any request is still running.
 */
package com.rennemex.dtbib.core;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 另一版本的 presenter 基类：收集请求的订阅，destroy 时一并取消。
 */
public class BasePresenter {
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private final List<Subscription> running = new ArrayList<>();

    /**
     * After destroy() the composite is unsubscribed and would cancel anything added to it at once,
     * so create() has to be called before adding again.
     */
    public void create() {
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
        running.add(subscription);
    }

    /** 还有未结束的请求（结束了的订阅已 unsubscribe，但仍留在集合里，所以逐个看） */
    public boolean hasTaskRunning() {
        // After destroy() every tracked subscription is unsubscribed, so this returns false.
        running.removeIf(Subscription::isUnsubscribed);
        return !running.isEmpty();
    }

    public void destroy() {
        subscriptions.unsubscribe();
    }
}
