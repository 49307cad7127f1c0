/*
 * Supplies Fresco's bitmap memory cache limits by handing back the params object held by the
 * application, so every get call returns that same instance.
 */
package com.dorsarex;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

class MemoryCacheSupplier implements Supplier<MemoryCacheParams> {
    final VehicleApp app;

    MemoryCacheSupplier(VehicleApp app) {
        this.app = app;
    }

    @Override
    public MemoryCacheParams get() {
        return getMemoryCacheParams();
    }

    public MemoryCacheParams getMemoryCacheParams() {
        return app.memoryCacheParams;
    }
}
