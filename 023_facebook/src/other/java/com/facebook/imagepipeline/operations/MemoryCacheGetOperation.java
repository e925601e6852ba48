/*
 * Reads an encoded image reference from a SimpleImageMemoryCache by key and returns it in an
 * already completed future. An exception inside the cache is logged through BLog.wtf and becomes a
 * null result, so the caller gets a future holding null rather than a failed future.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.cache.CacheKey;
import com.facebook.debug.log.BLog;
import com.facebook.debug.log.WtfToken;
import com.facebook.imagepipeline.cache.SimpleImageMemoryCache;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Looks up an encoded image in a {@link SimpleImageMemoryCache} using a {@link CacheKey}.
 */
@Singleton
@ThreadSafe
public class MemoryCacheGetOperation implements
    Operation<Void, CacheKey, CloseableReference<PooledByteBuffer>> {
  private static final Class<?> logClass = MemoryCacheGetOperation.class;
  private static final WtfToken wtfToken = new WtfToken();

  private final SimpleImageMemoryCache memoryCache;

    @Inject
    public MemoryCacheGetOperation(SimpleImageMemoryCache memoryCache) {
        this.memoryCache = memoryCache;
    }

    @Override
    public ListenableFuture<CloseableReference<PooledByteBuffer>> execute(Void input,
            CacheKey cacheKey) {
        // A null key throws NullPointerException here, outside the try, so it is not caught and
        // logged below.
        Preconditions.checkNotNull(cacheKey);

        CloseableReference<PooledByteBuffer> closeableReference = null;

        // Any exception from get is swallowed after logging, and closeableReference then stays
        // null.
        try {
            closeableReference = this.memoryCache.get(cacheKey);
        } catch (Exception e) {
            BLog.wtf(wtfToken, logClass, "exception in SimpleImageMemoryCache.get", e);
        }

        // Whatever get returned, or null, goes back without copying or cloning.
        return Futures.immediateFuture(closeableReference);
    }
}
