package com.dorsarex.share;

public class ShareHelper {

	/**
	 * Taps closer together than this count as one.
	 */
	private static final long MIN_INTERVAL = 500;

	private static long lastClickTime;

	/**
	 * 是否快速重复点击: true when the last accepted tap was less than MIN_INTERVAL ms ago.
	 */
	public static synchronized boolean isRapidClick() {
		long now = System.currentTimeMillis();
		// A rejected tap does not move lastClickTime, so taps every 300 ms let every other one
		// through (0, 600, 1200 ...).
		if (now - lastClickTime < MIN_INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}
}
