package com.facebook.imagepipeline.operations;

import com.facebook.common.executors.ImageCacheRequestExecutor;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.inject.AbstractProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class LocalFetchOperationAutoProvider extends AbstractProvider<LocalFetchOperation> {
    @Override
	public LocalFetchOperation get() {
        return createInstance();
    }

    public LocalFetchOperation createInstance() {
        // The executor is resolved by its ImageCacheRequestExecutor binding, matching the
        // constructor's annotated parameter; the factory is a plain binding.
        return new LocalFetchOperation(this.getInstanceWithAnnotation(ListeningExecutorService.class,
                ImageCacheRequestExecutor.class), this.getInstance(PooledByteBufferFactory.class));
    }
}
