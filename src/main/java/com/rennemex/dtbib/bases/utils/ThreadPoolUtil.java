/*
 * Gives the app one shared background thread pool, created lazily by getInstance. Work goes in
 * through execute, and ThFactory gives each pool thread a numbered name and background priority.
 */
package com.rennemex.dtbib.bases.utils;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolUtil {
	private final Executor exe;
	private static ThreadPoolUtil pool;
	private static final int	ALIVE 			= 5;
	private static final int	CORE 			= 10;
	private static final int	MAX				= 128;
	
	private ThreadPoolUtil() {
		// The LinkedBlockingDeque has no capacity limit, so ThreadPoolExecutor queues work once
		// CORE threads exist. Threads beyond 10, and with them MAX and the ALIVE timeout, are
		// never used.
		exe = new ThreadPoolExecutor(CORE, MAX, ALIVE, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new ThFactory("thread_pool_", Process.THREAD_PRIORITY_BACKGROUND));
	}

	/**
	 * Lazy creation with no locking. The first caller builds the executor.
	 */
	public static ThreadPoolUtil getInstance() {
		if (pool == null) {
			pool = new ThreadPoolUtil();
		}
		return pool;
	}

	public void execute(Runnable command) {
		exe.execute(command);
	}

	class ThFactory implements ThreadFactory {
		private final String name;
		private final int priority;
		private final AtomicInteger count = new AtomicInteger();

		public ThFactory(String name, int priority) {
			this.name = name;
			this.priority = priority;
		}
		@Override
		public Thread newThread(Runnable r) {
			// Threads are named thread_pool_0, thread_pool_1 and so on, from a counter shared by
			// the one factory.
			return new Thread(r, name + count.getAndIncrement()) {
				@Override
				public void run() {
					// setThreadPriority acts on the calling thread, so it has to run inside the
					// new thread before the task.
					Process.setThreadPriority(priority);
					super.run();
				}
			};
		}
	}
}
