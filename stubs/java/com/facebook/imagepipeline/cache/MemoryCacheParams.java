package com.facebook.imagepipeline.cache;

/**
 * Stand-in for Fresco's memory cache limits (bytes and entry counts). Images are shown through
 * Universal Image Loader, whose own memory cache applies, so nothing reads them.
 */
public class MemoryCacheParams {

	/**
	 * Every argument is dropped here, while Fresco's own class keeps each one in a public final
	 * field.
	 */
	public MemoryCacheParams(int maxCacheSize, int maxCacheEntries, int maxEvictionQueueSize,
			int maxEvictionQueueEntries, int maxCacheEntrySize) {
	}
}
