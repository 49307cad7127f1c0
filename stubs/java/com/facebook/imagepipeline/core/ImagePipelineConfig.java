package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Stand-in for Fresco's pipeline settings: takes the memory and disk cache settings the app sets.
 * Images are shown through Universal Image Loader, set up by the app, so nothing reads them.
 */
public class ImagePipelineConfig {

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public static class Builder {

		/**
		 * Each setter drops its argument, while Fresco's builder stores it.
		 */
		public Builder setBitmapMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
			return this;
		}

		public Builder setMainDiskCacheConfig(DiskCacheConfig config) {
			return this;
		}

		public Builder setSmallImageDiskCacheConfig(DiskCacheConfig config) {
			return this;
		}

		public ImagePipelineConfig build() {
			return new ImagePipelineConfig();
		}
	}
}
