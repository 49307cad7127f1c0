package com.facebook.cache.disk;

import java.io.File;

/**
 * Stand-in for Fresco's disk cache settings: takes the folder and size limits the app sets. Images
 * are shown through Universal Image Loader, whose own disk cache applies, so nothing reads them.
 */
public class DiskCacheConfig {

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {

		public Builder setBaseDirectoryPath(File baseDirectoryPath) {
			return this;
		}

		public Builder setBaseDirectoryName(String baseDirectoryName) {
			return this;
		}

		public Builder setMaxCacheSize(long maxCacheSize) {
			return this;
		}

		public Builder setMaxCacheSizeOnLowDiskSpace(long maxCacheSize) {
			return this;
		}

		public Builder setMaxCacheSizeOnVeryLowDiskSpace(long maxCacheSize) {
			return this;
		}

		public DiskCacheConfig build() {
			return new DiskCacheConfig();
		}
	}
}
