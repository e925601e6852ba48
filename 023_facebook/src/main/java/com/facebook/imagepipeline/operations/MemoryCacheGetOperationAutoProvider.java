/*
 * Builds a MemoryCacheGetOperation around the encoded-image memory cache that
 * MemoryCache_SimpleImageMemoryCacheMethodAutoProvider returns for this provider; each get call
 * constructs a new operation.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.imagepipeline.module.MemoryCache_SimpleImageMemoryCacheMethodAutoProvider;
import com.facebook.inject.AbstractProvider;

public final class MemoryCacheGetOperationAutoProvider extends AbstractProvider<MemoryCacheGetOperation> {
    @Override
	public MemoryCacheGetOperation get() {
        return createInstance();
    }

    public MemoryCacheGetOperation createInstance() {
        return new MemoryCacheGetOperation(MemoryCache_SimpleImageMemoryCacheMethodAutoProvider.getInstance(this));
    }
}
