package com.dorsarex.framework.exception;

import android.content.Context;

import com.dorsarex.framework.log.LogUtils;

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before, which
 * ends the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final CrashHandler instance = new CrashHandler();

	private Thread.UncaughtExceptionHandler defaultHandler;

	private Context context;

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		// The previous handler is saved before being replaced so that it still runs afterwards.
		// init must run only once: a second call would save this handler as the previous one, and
		// it would then call itself.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		// init must have set context before a crash reaches here.
		LogUtils.error("CrashHandler", context.getPackageName() + " crashed in thread "
				+ thread.getName(), throwable);
		// With no previous handler the exception is only logged.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, throwable);
		}
	}
}
