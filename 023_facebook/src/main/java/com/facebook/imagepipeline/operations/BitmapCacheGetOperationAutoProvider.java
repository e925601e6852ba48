/*
 * Builds a BitmapCacheGetOperation for the injector, wiring in the bitmap memory cache that
 * MemoryCache_BitmapMemoryCacheMethodAutoProvider returns for this provider.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.imagepipeline.module.MemoryCache_BitmapMemoryCacheMethodAutoProvider;
import com.facebook.inject.AbstractProvider;

public final class BitmapCacheGetOperationAutoProvider extends AbstractProvider<BitmapCacheGetOperation> {
    @Override
	public BitmapCacheGetOperation get() {
        // Each get call goes through createInstance, so it constructs a new operation.
        return createInstance();
    }

    public BitmapCacheGetOperation createInstance() {
        return new BitmapCacheGetOperation(MemoryCache_BitmapMemoryCacheMethodAutoProvider.getInstance(this));
    }
}
