/*
 * Stores encoded bytes in a BufferedDiskCache under a key and hands back a reference to the same
 * bytes in an already completed future, so later pipeline steps can keep using the data.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.cache.CacheKey;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Adds an image to a {@link BufferedDiskCache} with a {@link CacheKey}.
 */
@Singleton
public class DiskCachePutOperation implements
    Operation<CloseableReference<PooledByteBuffer>,
        CacheKey,
        CloseableReference<PooledByteBuffer>> {
  private final BufferedDiskCache diskCache;

    @Inject
    public DiskCachePutOperation(BufferedDiskCache diskCache) {
        this.diskCache = diskCache;
    }

    @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>>
      execute(CloseableReference<PooledByteBuffer> input, CacheKey cacheKey, Priority priority) {
    // Both the bytes and the key are required; either one null throws NullPointerException before
    // anything is written.
    Preconditions.checkNotNull(input);
    Preconditions.checkNotNull(cacheKey);

    // Whatever put returns is ignored, and the result future does not wait on it.
    this.diskCache.put(cacheKey, input);

    // The result holds input.cloneReference() rather than input itself, so the caller keeps its
    // own reference apart from the one returned.
    return Futures.immediateFuture(ResultWithExtra.of(input.cloneReference()));
  }
}
