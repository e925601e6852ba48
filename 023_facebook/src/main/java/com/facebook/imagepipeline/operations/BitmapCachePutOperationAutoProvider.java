/*
 * Builds a BitmapCachePutOperation for the injector, wiring in the bitmap memory cache that
 * MemoryCache_BitmapMemoryCacheMethodAutoProvider returns for this provider.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.imagepipeline.module.MemoryCache_BitmapMemoryCacheMethodAutoProvider;
import com.facebook.inject.AbstractProvider;

public final class BitmapCachePutOperationAutoProvider extends AbstractProvider<BitmapCachePutOperation> {
    @Override
	public BitmapCachePutOperation get() {
        // Each get call goes through createInstance, so it constructs a new operation.
        return createInstance();
    }

    public BitmapCachePutOperation createInstance() {
        return new BitmapCachePutOperation(MemoryCache_BitmapMemoryCacheMethodAutoProvider.getInstance(this));
    }
}
