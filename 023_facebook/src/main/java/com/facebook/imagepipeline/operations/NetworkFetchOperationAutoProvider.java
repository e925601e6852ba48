/*
 * Builds a NetworkFetchOperation from the listening executor bound under
 * ImageNetworkRequestExecutor, the DefaultFetchImageHandler and the PooledByteBufferFactory, in
 * the order the constructor takes them. Each get call constructs a new operation.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.common.executors.ImageNetworkRequestExecutor;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.fetch.DefaultFetchImageHandler;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class NetworkFetchOperationAutoProvider extends AbstractProvider<NetworkFetchOperation> {
    @Override
	public NetworkFetchOperation get() {
        return createInstance();
    }

    public NetworkFetchOperation createInstance() {
        // Only the executor is looked up with an annotation, matching the annotated constructor
        // parameter.
        return new NetworkFetchOperation(this.getInstanceWithAnnotation(ListeningExecutorService.class, ImageNetworkRequestExecutor.class),
                this.getInstance(DefaultFetchImageHandler.class),
                this.getInstance(PooledByteBufferFactory.class));
    }
}
