/*
 * Reads a decoded bitmap reference from a BitmapMemoryCache by key and returns it in an already
 * completed future. An exception inside the cache is logged through BLog.wtf and becomes a null
 * result, so the caller gets a future holding null rather than a failed future.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.cache.CacheKey;
import com.facebook.debug.log.BLog;
import com.facebook.debug.log.WtfToken;
import com.facebook.imagepipeline.cache.BitmapMemoryCache;
import com.facebook.imagepipeline.common.CloseableBitmap;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.Operation;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Looks up an image in a {@link BitmapMemoryCache} using a {@link CacheKey}.
 */
@Singleton
@ThreadSafe
public class BitmapCacheGetOperation
    implements Operation<Void, CacheKey, CloseableReference<CloseableBitmap>> {
  private static final Class<?> logClass = BitmapCacheGetOperation.class;
  private static final WtfToken wtfToken = new WtfToken();

  private final BitmapMemoryCache memoryCache;

  @Inject
  public BitmapCacheGetOperation(BitmapMemoryCache memoryCache) {
      this.memoryCache = memoryCache;
  }

  @Override
  public ListenableFuture<CloseableReference<CloseableBitmap>> execute(Void input, CacheKey cacheKey) {
    // A null key throws NullPointerException here, outside the try, so it is not caught and logged
    // below.
    Preconditions.checkNotNull(cacheKey);

    CloseableReference<CloseableBitmap> closeableReference = null;

    // Any exception from get is swallowed after logging, and closeableReference then stays null.
    try {
        closeableReference = this.memoryCache.get(cacheKey);
    } catch (Exception e) {
        BLog.wtf(wtfToken, logClass, "exception in BitmapMemoryCache.get", e);
    }

    // Whatever get returned, or null, goes back without copying or cloning.
    return Futures.immediateFuture(closeableReference);
  }
}
