package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Stand-in for Fresco's entry point. Fresco's pipeline cannot run here (it needs its own native
 * libraries), so SimpleDraweeView hands each image to Universal Image Loader, which the app sets
 * up itself; initialize has nothing to start.
 */
public class Fresco {

	public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
	}
}
