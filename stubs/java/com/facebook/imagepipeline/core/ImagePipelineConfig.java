package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Stand-in for Fresco's pipeline settings: keeps the memory and disk cache settings it is given.
 * Images are shown through Universal Image Loader, set up by the app, so nothing reads them back.
 */
public class ImagePipelineConfig {
	private final Context context;
	private final Supplier<MemoryCacheParams> bitmapMemoryCacheParamsSupplier;
	private final DiskCacheConfig mainDiskCacheConfig;
	private final DiskCacheConfig smallImageDiskCacheConfig;

	private ImagePipelineConfig(Builder builder) {
		context = builder.context;
		bitmapMemoryCacheParamsSupplier = builder.bitmapMemoryCacheParamsSupplier;
		mainDiskCacheConfig = builder.mainDiskCacheConfig;
		smallImageDiskCacheConfig = builder.smallImageDiskCacheConfig;
	}

	public static Builder newBuilder(Context context) {
		return new Builder(context);
	}

	public static class Builder {
		private final Context context;
		private Supplier<MemoryCacheParams> bitmapMemoryCacheParamsSupplier;
		private DiskCacheConfig mainDiskCacheConfig;
		private DiskCacheConfig smallImageDiskCacheConfig;

		private Builder(Context context) {
			this.context = context;
		}

		public Builder setBitmapMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
			bitmapMemoryCacheParamsSupplier = supplier;
			return this;
		}

		public Builder setMainDiskCacheConfig(DiskCacheConfig config) {
			mainDiskCacheConfig = config;
			return this;
		}

		public Builder setSmallImageDiskCacheConfig(DiskCacheConfig config) {
			smallImageDiskCacheConfig = config;
			return this;
		}

		public ImagePipelineConfig build() {
			return new ImagePipelineConfig(this);
		}
	}
}
