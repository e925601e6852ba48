/*
 * Builds a MemoryCachePutOperation around the encoded-image memory cache that
 * MemoryCache_SimpleImageMemoryCacheMethodAutoProvider returns for this provider; each get call
 * constructs a new operation.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.imagepipeline.module.MemoryCache_SimpleImageMemoryCacheMethodAutoProvider;
import com.facebook.inject.AbstractProvider;

public final class MemoryCachePutOperationAutoProvider extends AbstractProvider<MemoryCachePutOperation> {
    @Override
	public MemoryCachePutOperation get() {
        return createInstance();
    }

    public MemoryCachePutOperation createInstance() {
        return new MemoryCachePutOperation(MemoryCache_SimpleImageMemoryCacheMethodAutoProvider.getInstance(this));
    }
}
