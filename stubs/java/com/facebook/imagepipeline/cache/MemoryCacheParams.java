package com.facebook.imagepipeline.cache;

/**
 * Stand-in for Fresco's memory cache limits: keeps the values it is given (bytes and entry
 * counts). Images are shown through Universal Image Loader, whose own memory cache applies.
 */
public class MemoryCacheParams {
	public final int maxCacheSize;
	public final int maxCacheEntries;
	public final int maxEvictionQueueSize;
	public final int maxEvictionQueueEntries;
	public final int maxCacheEntrySize;

	public MemoryCacheParams(int maxCacheSize, int maxCacheEntries, int maxEvictionQueueSize,
			int maxEvictionQueueEntries, int maxCacheEntrySize) {
		this.maxCacheSize = maxCacheSize;
		this.maxCacheEntries = maxCacheEntries;
		this.maxEvictionQueueSize = maxEvictionQueueSize;
		this.maxEvictionQueueEntries = maxEvictionQueueEntries;
		this.maxCacheEntrySize = maxCacheEntrySize;
	}
}
