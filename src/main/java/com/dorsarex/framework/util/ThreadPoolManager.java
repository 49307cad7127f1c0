/*
 * Eagerly created singleton wrapping a fixed thread pool that runs submitted tasks. Its size is
 * twice the processor count, but never less than 12.
 */
package com.dorsarex.framework.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

	private static final ThreadPoolManager instance = new ThreadPoolManager();

	private ExecutorService executor;

	private ThreadPoolManager() {
		int processors = Runtime.getRuntime().availableProcessors();
		// For example, 4 processors gives 8, which is not above 12, so the pool has 12 threads. 8
		// processors gives 16 threads.
		if (processors * 2 > 12) {
			executor = Executors.newFixedThreadPool(processors * 2);
		} else {
			executor = Executors.newFixedThreadPool(12);
		}
	}

	public static ThreadPoolManager getInstance() {
		return instance;
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}
}
