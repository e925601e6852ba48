/*
 * Writes encoded image bytes to one of two buffered disk caches, picked by the request's selector,
 * and returns a clone of the written reference. execute compares the selector with DEFAULT and
 * PROFILE_THUMBNAIL from CacheType, calls put on the matching cache, and ignores whatever put
 * returns. The returned future is already complete when execute returns, so it does not tell the
 * caller when or whether the write finished.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.cache.CacheSelectorAndCacheKey;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.CacheType;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.module.BufferedDiskCache_ImageMainFileCacheMethodAutoProvider;
import com.facebook.imagepipeline.module.BufferedDiskCache_ProfileThumbnailImageFileCacheMethodAutoProvider;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.ui.media.cache.ImageMainFileCache;
import com.facebook.ui.media.cache.ProfileThumbnailImageFileCache;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@DoNotStrip
public class DiskCachePutOperation implements Operation<CloseableReference<PooledByteBuffer>, CacheSelectorAndCacheKey, CloseableReference<PooledByteBuffer>> {
  /**
   * Shared instance; it stays null until getInstance is first called with a non-null injector.
   */
  private static DiskCachePutOperation sInstance;
  /**
   * Target for requests whose selector equals CacheType.DEFAULT's.
   */
  private final BufferedDiskCache mainFileCache;
  /**
   * Target for requests whose selector equals CacheType.PROFILE_THUMBNAIL's.
   */
  private final BufferedDiskCache profileThumbnailCache;

  private static DiskCachePutOperation createInstance(InjectorLike injector) {
    return new DiskCachePutOperation(BufferedDiskCache_ImageMainFileCacheMethodAutoProvider.getBufferedDiskCache(injector), BufferedDiskCache_ProfileThumbnailImageFileCacheMethodAutoProvider.getBufferedDiskCache(injector));
  }

  public static DiskCachePutOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (DiskCachePutOperation.class) {
      if (sInstance == null && injector != null) {
        // Build the singleton inside the singleton scope, then restore the previous scope state.
        ScopeSet scopeSet = ScopeSet.get();
        // Captured before entering the singleton scope and restored in the outer finally, after
        // scope.exitScope has already run.
        byte enteredScopes = scopeSet.getScope();
        try {
          SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            sInstance = createInstance(injector.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.enterScope(enteredScopes);
        }
      }
    }
    return sInstance;
  }

  @Inject
  public DiskCachePutOperation(@ImageMainFileCache BufferedDiskCache mainFileCache, @ProfileThumbnailImageFileCache BufferedDiskCache profileThumbnailCache) {
    this.mainFileCache = mainFileCache;
    this.profileThumbnailCache = profileThumbnailCache;
  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(CloseableReference<PooledByteBuffer> byteBufferRef, CacheSelectorAndCacheKey cacheSelectorAndCacheKey, Priority priority) {
    // Both arguments are checked before any cache is touched, so a null input never reaches put.
    Preconditions.checkNotNull(byteBufferRef);
    Preconditions.checkNotNull(cacheSelectorAndCacheKey);
    // Matching uses equals on the request's selector, so a null selector throws
    // NullPointerException here.
    if (cacheSelectorAndCacheKey.cacheSelector.equals(CacheType.DEFAULT.cacheSelector)) {
      this.mainFileCache.put(cacheSelectorAndCacheKey.cacheKey, byteBufferRef);
    } else if (cacheSelectorAndCacheKey.cacheSelector.equals(CacheType.PROFILE_THUMBNAIL.cacheSelector)) {
      this.profileThumbnailCache.put(cacheSelectorAndCacheKey.cacheKey, byteBufferRef);
    } else {
      // An unknown selector throws before any write or clone, so nothing is stored and no new
      // reference is created.
      throw new IllegalArgumentException("unknown cache selector: " + cacheSelectorAndCacheKey.cacheSelector.toString());
    }
    // The clone is taken after put has been called, and the result is this new reference rather
    // than byteBufferRef itself. For example, a DEFAULT request stores to mainFileCache and still
    // returns this clone.
    return Futures.immediateFuture(ResultWithExtra.of(byteBufferRef.cloneReference()));
  }
}
