package com.facebook.cache.disk;

import java.io.File;

/**
 * Stand-in for Fresco's disk cache settings: keeps the folder and size limits it is given. Images
 * are shown through Universal Image Loader, whose own disk cache applies.
 */
public class DiskCacheConfig {
	private final File baseDirectoryPath;
	private final String baseDirectoryName;
	private final long maxCacheSize;
	private final long maxCacheSizeOnLowDiskSpace;
	private final long maxCacheSizeOnVeryLowDiskSpace;

	private DiskCacheConfig(Builder builder) {
		baseDirectoryPath = builder.baseDirectoryPath;
		baseDirectoryName = builder.baseDirectoryName;
		maxCacheSize = builder.maxCacheSize;
		maxCacheSizeOnLowDiskSpace = builder.maxCacheSizeOnLowDiskSpace;
		maxCacheSizeOnVeryLowDiskSpace = builder.maxCacheSizeOnVeryLowDiskSpace;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private File baseDirectoryPath;
		private String baseDirectoryName;
		private long maxCacheSize;
		private long maxCacheSizeOnLowDiskSpace;
		private long maxCacheSizeOnVeryLowDiskSpace;

		public Builder setBaseDirectoryPath(File baseDirectoryPath) {
			this.baseDirectoryPath = baseDirectoryPath;
			return this;
		}

		public Builder setBaseDirectoryName(String baseDirectoryName) {
			this.baseDirectoryName = baseDirectoryName;
			return this;
		}

		public Builder setMaxCacheSize(long maxCacheSize) {
			this.maxCacheSize = maxCacheSize;
			return this;
		}

		public Builder setMaxCacheSizeOnLowDiskSpace(long maxCacheSize) {
			this.maxCacheSizeOnLowDiskSpace = maxCacheSize;
			return this;
		}

		public Builder setMaxCacheSizeOnVeryLowDiskSpace(long maxCacheSize) {
			this.maxCacheSizeOnVeryLowDiskSpace = maxCacheSize;
			return this;
		}

		public DiskCacheConfig build() {
			return new DiskCacheConfig(this);
		}
	}
}
