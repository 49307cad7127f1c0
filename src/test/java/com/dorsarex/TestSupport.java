package com.dorsarex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import standin.StandInServer;

/**
 * A fresh server stand-in and event bus for each test, the app reaching the stand-in through the proxy properties, and a wait that runs
 * the main looper while the app's requests go out on their own threads.
 * Use: {@code @Rule public TestSupport standIn = new TestSupport();}
 */
public class TestSupport extends ExternalResource {

	public StandInServer server;

	@Override
	protected void before() throws Throwable {
		// Port 0 lets the system pick a free port. The port actually bound is read back on the
		// next lines.
		server = StandInServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// With an empty exclusion list, no host (localhost included) bypasses the proxy, so every
		// app request reaches this server.
		System.setProperty("http.nonProxyHosts", "");
		// A process has one bus for its life; each test is a new app, so it gets a new bus too.
		Field bus = EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Runs the main looper, its clock going with the real one, until the condition holds; fails after ten seconds. */
	public static void await(Callable<Boolean> condition) throws Exception {
		// Ten seconds of wall time; the looper's own clock does not count toward it.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs main-looper tasks due in the next 10 ms, so callbacks posted by request threads
			// get delivered.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			// Gives the request threads real time to finish before the next check.
			Thread.sleep(10);
		}
	}
}
