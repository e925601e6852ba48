/*
 * Builds a DiskCacheGetOperation around the BufferedDiskCache the injector binds, constructing a
 * new operation on each get call.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.inject.AbstractProvider;

public final class DiskCacheGetOperationAutoProvider extends AbstractProvider<DiskCacheGetOperation> {
    @Override
	public DiskCacheGetOperation get() {
        return createInstance();
    }

    public DiskCacheGetOperation createInstance() {
        return new DiskCacheGetOperation(this.getInstance(BufferedDiskCache.class));
    }
}
