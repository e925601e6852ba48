/*
 * Caches a decoded bitmap reference under a key and returns, in an already completed future, the
 * reference the cache hands back. When the cache throws or returns null, the result falls back to
 * closeableReference.cloneReference(), so the caller's own reference is never the object returned.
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
 * Adds an image to a {@link BitmapMemoryCache} with a {@link CacheKey}.
 */
@Singleton
@ThreadSafe
public class BitmapCachePutOperation implements
    Operation<CloseableReference<CloseableBitmap>, CacheKey, CloseableReference<CloseableBitmap>> {
  private static final Class<?> logClass = BitmapCachePutOperation.class;
  private static final WtfToken wtfToken = new WtfToken();

  private BitmapMemoryCache memoryCache;

  @Inject
  public BitmapCachePutOperation(BitmapMemoryCache memoryCache) {
      this.memoryCache = memoryCache;
  }

  @Override
  public ListenableFuture<CloseableReference<CloseableBitmap>> execute(
      CloseableReference<CloseableBitmap> closeableReference, CacheKey cacheKey) {
    // The input must pass CloseableReference.isValid, or IllegalStateException is thrown. The key
    // is checked after it, so an invalid reference fails first even when the key is also null.
    Preconditions.checkState(CloseableReference.isValid(closeableReference));
    Preconditions.checkNotNull(cacheKey);

    CloseableReference<CloseableBitmap> outputRef = null;

    // An exception from cache is logged through BLog.wtf and swallowed, leaving outputRef null.
    try {
        outputRef = this.memoryCache.cache(cacheKey, closeableReference);
    } catch (Exception e) {
        BLog.wtf(wtfToken, logClass, "exception in BitmapMemoryCache.cache", e);
    }

    // This covers both a null returned by cache and an exception caught above.
    if (outputRef == null) {
      outputRef = closeableReference.cloneReference();
    }
    return Futures.immediateFuture(outputRef);
  }
}
