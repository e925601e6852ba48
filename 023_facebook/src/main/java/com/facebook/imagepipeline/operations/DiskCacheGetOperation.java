/*
 * Wraps a BufferedDiskCache lookup as a pipeline Operation. execute ignores its Void input and its
 * priority, and returns the cache's own future for the encoded bytes stored under the key.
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
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Looks up an encoded image in a {@link BufferedDiskCache} using a {@link CacheKey}.
 */
@Singleton
public class DiskCacheGetOperation implements
    Operation<Void, CacheKey, CloseableReference<PooledByteBuffer>> {
  private final BufferedDiskCache diskCache;

    @Inject
    public DiskCacheGetOperation(BufferedDiskCache diskCache) {
        this.diskCache = diskCache;
    }

    @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(
      Void input, CacheKey cacheKey, Priority priority) {
    // A null key fails at once with NullPointerException instead of reaching the disk cache.
    Preconditions.checkNotNull(cacheKey);

    // The future comes straight from the cache, so when it completes and what it holds on a miss
    // are whatever BufferedDiskCache.get gives.
    return this.diskCache.get(cacheKey);
  }
}
