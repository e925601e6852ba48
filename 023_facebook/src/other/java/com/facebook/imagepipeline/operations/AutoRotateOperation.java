/*
 * Declares an auto-rotate Operation over encoded image buffers that has no working body: execute
 * throws UnsupportedOperationException on every call, before it looks at its arguments.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Operation to auto-rotate an image; not supported, always throws.
 */
@Singleton
public class AutoRotateOperation implements Operation<CloseableReference<PooledByteBuffer>, Void,
        CloseableReference<PooledByteBuffer>> {

    @Inject
    public AutoRotateOperation() {
    }

    @Override
    public ListenableFuture<CloseableReference<PooledByteBuffer>> execute(
            CloseableReference<PooledByteBuffer> pooledByteBufferCloseableReference, Void input) {
        // Nothing is returned or closed, so the caller's reference stays with the caller.
        throw new UnsupportedOperationException();
    }
}
