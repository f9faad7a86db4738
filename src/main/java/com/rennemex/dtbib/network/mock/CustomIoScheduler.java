/*
 * Provides an RxJava scheduler whose workers reuse pooled single-thread ThreadWorkers.
 * createWorker takes a ThreadWorker from CachedWorkerPool, EventLoopWorker runs each action on it
 * at background thread priority, and unsubscribing the worker returns the ThreadWorker to the pool
 * stamped with an expiry time. A single evictor thread checks the pool every 60 seconds and shuts
 * down workers whose expiry has passed, so an idle thread lives between one and two keep-alive
 * periods.
 */
package com.rennemex.dtbib.network.mock;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.internal.schedulers.NewThreadWorker;
import rx.internal.schedulers.ScheduledAction;
import rx.internal.util.RxThreadFactory;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class CustomIoScheduler extends Scheduler {

    /**
     * Class initialisation of the holder builds the singleton once, on the first getInstance call.
     */
    private static class LazyHolder{
        private static final CustomIoScheduler INSTANCE = new CustomIoScheduler();
    }

    public static CustomIoScheduler getInstance(){
        return LazyHolder.INSTANCE;
    }

    private static final String WORKER_THREAD_NAME_PREFIX = "CustomIoScheduler-";
    private static final RxThreadFactory WORKER_THREAD_FACTORY = new RxThreadFactory(WORKER_THREAD_NAME_PREFIX);

    private static final String EVICTOR_THREAD_NAME_PREFIX = "RxCachedWorkerPoolEvictor-";
    private static final RxThreadFactory EVICTOR_THREAD_FACTORY = new RxThreadFactory(EVICTOR_THREAD_NAME_PREFIX);


    private CustomIoScheduler() {

    }

    @Override
    public Worker createWorker() {
        return new EventLoopWorker(CachedWorkerPool.INSTANCE.get());
    }

    /**
     * Sets the pooled thread's priority to background before each action runs, on every run.
     */
    private static class ActionWrapper implements Action0 {

        private Action0 action;

        public ActionWrapper(Action0 action) {
            this.action = action;
        }

        @Override
        public void call() {
            android.os.Process.setThreadPriority(android.os.Process.myTid(),
                    android.os.Process.THREAD_PRIORITY_BACKGROUND);     // 后台线程优先级

            action.call();
        }
    }

    private static final class ThreadWorker extends NewThreadWorker {

        /**
         * System.nanoTime deadline set by release; zero until the worker is first released.
         */
        private long expirationTime = 0;

        ThreadWorker(ThreadFactory threadFactory) {
            super(threadFactory);
        }

        public long getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(long expirationTime) {
            this.expirationTime = expirationTime;
        }
    }

    /**
     * @description 工作者
     */

    private static final class EventLoopWorker extends Worker {
        private final CompositeSubscription innerSubscription = new CompositeSubscription();


        private final ThreadWorker threadWorker;

        EventLoopWorker(ThreadWorker threadWorker) {
            this.threadWorker = threadWorker;
        }

        @Override
        public void unsubscribe() {
            // The once flag returns the ThreadWorker to the pool only on the first unsubscribe, so
            // repeated calls cannot queue it twice.
            if (ONCE_UPDATER.compareAndSet(this, 0, 1)) {
                //  停止线程的时候，存放到有效线程中
                CachedWorkerPool.INSTANCE.release(threadWorker);
            }

            innerSubscription.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return innerSubscription.isUnsubscribed();
        }

        @Override
        public Subscription schedule(Action0 action) {
            return schedule(action, 0, null);
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
            // After unsubscribe the ThreadWorker may already serve another EventLoopWorker, so new
            // actions are refused.
            if (innerSubscription.isUnsubscribed()) {
                return Subscriptions.unsubscribed();
            }

            ScheduledAction scheduledAction = threadWorker.scheduleActual(new ActionWrapper(action), delayTime, unit);
            // Linking both ways lets unsubscribing this worker cancel pending actions and lets a
            // finished action drop out of the composite.
            innerSubscription.add(scheduledAction);
            scheduledAction.addParent(innerSubscription);

            return scheduledAction;
        }


        static final AtomicIntegerFieldUpdater<EventLoopWorker> ONCE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(EventLoopWorker.class, "once");
        volatile int once;
    }

    private static final class CachedWorkerPool {


        /**
         * 60 seconds is both how long a released worker may sit idle and how often the evictor
         * runs.
         */
        private static CachedWorkerPool INSTANCE = new CachedWorkerPool(60, TimeUnit.SECONDS);

        private final long keepAliveTime;
        private final ConcurrentLinkedQueue<ThreadWorker> expiringWorkerQueue;
        private final ScheduledExecutorService evictExpiredWorkerExecutor;


        CachedWorkerPool(long keepAliveTime, TimeUnit unit) {

            //  将时间与时间单位一一对应
            this.keepAliveTime = unit.toNanos(keepAliveTime);
            //  存放ThreadWorker的队列
            this.expiringWorkerQueue = new ConcurrentLinkedQueue<>();

            //  Executors本身为工具类，可以用来创建线程池 newScheduledThreadPool为指定线程池的容量
            //  一个单线程延迟任务池的实例
            this.evictExpiredWorkerExecutor = Executors.newScheduledThreadPool(1, EVICTOR_THREAD_FACTORY);

            //  安排给定的命令执行在创建和执行，然后周期性地运行，定期的延迟在最后一个结束，下一个开始之间
            this.evictExpiredWorkerExecutor.scheduleWithFixedDelay(this::evictExpiredWorkers, this.keepAliveTime, this.keepAliveTime, TimeUnit.NANOSECONDS);//定时自动清除不要的线程
        }

        /**
         * poll can return null if another thread emptied the queue after the isEmpty check, so the
         * loop re-checks; a fresh ThreadWorker is made only when the queue is empty.
         */
        ThreadWorker get() {


            //  有序 是与时间有关的 时间越小 越是放在队列表头
            while (!expiringWorkerQueue.isEmpty()) {
                ThreadWorker worker = expiringWorkerQueue.poll();//  返回并移除此队列的头，如果此队列为空，则返回 null
                if (worker != null) {
                    return worker;
                }
            }

            //  当队列中没有数据可取时 创建新的数据
            return new ThreadWorker(WORKER_THREAD_FACTORY);
        }

        void release(ThreadWorker threadWorker) {
            // Every release adds the same keep-alive to the current time, so the queue stays
            // ordered by expiry, oldest first.
            threadWorker.setExpirationTime(now() + keepAliveTime);

            //  将已有的线程安全的移除到同步队列中
            expiringWorkerQueue.offer(threadWorker);
        }

        long now() {
      /*  Returns the current value of the running Java Virtual Machine's high-resolution time source, in nanoseconds.

        This method can only be used to measure elapsed time and is not related to any other notion of system or wall-clock time. The value returned represents nanoseconds since some fixed but arbitrary origin time (perhaps in the future, so values may be negative). The same origin is used by all invocations of this method in an instance of a Java virtual machine; other virtual machine instances are likely to use a different origin.*/
            return System.nanoTime();
        }

        /**
         * That ordering lets the scan stop at the first unexpired worker: workers released at 0 s
         * and 10 s expire at 60 s and 70 s, and a run at 65 s removes the first and stops at the
         * second. remove returns false if get took the worker meanwhile, so a worker handed out
         * again is not shut down.
         */
        void evictExpiredWorkers() {
            if (!expiringWorkerQueue.isEmpty()) {
                long currentTimestamp = now();
                for (ThreadWorker threadWorker : expiringWorkerQueue) {
                    if (threadWorker.getExpirationTime() <= currentTimestamp) {
                        if (expiringWorkerQueue.remove(threadWorker)) {
                            threadWorker.unsubscribe();
                        }
                    } else {
                        break;
                    }
                }
            }
        }

    }
}
