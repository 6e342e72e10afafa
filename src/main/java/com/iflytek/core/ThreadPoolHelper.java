/*
 * Holds one process-wide Quartz SimpleThreadPool of five normal-priority daemon threads,
 * initialized once when the class loads, and hands that same pool to every caller of
 * getPool().getThreadPool().
 */
package com.iflytek.core;

import org.quartz.SchedulerConfigException;
import org.quartz.simpl.SimpleThreadPool;
import org.quartz.spi.ThreadPool;

/**
 * 共用线程池
 */
public class ThreadPoolHelper {
	private static final ThreadPoolHelper POOL = new ThreadPoolHelper();

	private final SimpleThreadPool threadPool = new SimpleThreadPool(5, Thread.NORM_PRIORITY);

	private ThreadPoolHelper() {
		threadPool.setMakeThreadsDaemons(true);
		try {
			threadPool.initialize();
		} catch (SchedulerConfigException e) {
			throw new IllegalStateException(e);
		}
	}

	public static ThreadPoolHelper getPool() {
		return POOL;
	}

	public ThreadPool getThreadPool() {
		return threadPool;
	}
}
