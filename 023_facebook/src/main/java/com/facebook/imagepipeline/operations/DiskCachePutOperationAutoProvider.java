/*
 * Builds a DiskCachePutOperation around the BufferedDiskCache the injector binds, constructing a
 * new operation on each get call.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.inject.AbstractProvider;

public final class DiskCachePutOperationAutoProvider extends AbstractProvider<DiskCachePutOperation> {
    @Override
	public DiskCachePutOperation get() {
        return createInstance();
    }

    public DiskCachePutOperation createInstance() {
        return new DiskCachePutOperation(this.getInstance(BufferedDiskCache.class));
    }
}
