/*
 * Reads encoded image bytes from one of two buffered disk caches, chosen by the selector in the
 * request. execute compares the selector with the DEFAULT and PROFILE_THUMBNAIL selectors from
 * CacheType. It returns the chosen cache's future for the key as is, so the timing and result of
 * the read are up to that cache. Any other selector is rejected by throwing from execute itself,
 * not by a failed future.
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
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@DoNotStrip
public class DiskCacheGetOperation implements Operation<Void, CacheSelectorAndCacheKey, CloseableReference<PooledByteBuffer>> {
  /**
   * Shared instance, built once by getInstance and then returned to every caller.
   */
  private static DiskCacheGetOperation sInstance;
  /**
   * Cache for requests whose selector equals CacheType.DEFAULT's.
   */
  private final BufferedDiskCache mainFileCache;
  /**
   * Cache for requests whose selector equals CacheType.PROFILE_THUMBNAIL's.
   */
  private final BufferedDiskCache profileThumbnailCache;

  private static DiskCacheGetOperation createInstance(InjectorLike injector) {
    return new DiskCacheGetOperation(BufferedDiskCache_ImageMainFileCacheMethodAutoProvider.getBufferedDiskCache(injector), BufferedDiskCache_ProfileThumbnailImageFileCacheMethodAutoProvider.getBufferedDiskCache(injector));
  }

  /**
   * Construction runs with injector.getApplicationInjector(), not the injector passed in, so both
   * caches are resolved from the application injector.
   */
  public static DiskCacheGetOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (DiskCacheGetOperation.class) {
      if (sInstance == null && injector != null) {
        // Build the singleton inside the singleton scope, then restore the previous scope state.
        ScopeSet scopeSet = ScopeSet.get();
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
  public DiskCacheGetOperation(@ImageMainFileCache BufferedDiskCache mainFileCache, @ProfileThumbnailImageFileCache BufferedDiskCache profileThumbnailCache) {
    this.mainFileCache = mainFileCache;
    this.profileThumbnailCache = profileThumbnailCache;
  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(Void dummy, CacheSelectorAndCacheKey cacheSelectorAndCacheKey, Priority priority) {
    // The dummy input and priority are not used; only the selector and key drive the read.
    Preconditions.checkNotNull(cacheSelectorAndCacheKey);
    // equals is called on the request's selector, so a null selector throws NullPointerException
    // here rather than reaching the IllegalArgumentException below.
    if (cacheSelectorAndCacheKey.cacheSelector.equals(CacheType.DEFAULT.cacheSelector)) {
      return this.mainFileCache.get(cacheSelectorAndCacheKey.cacheKey);
    } else if (cacheSelectorAndCacheKey.cacheSelector.equals(CacheType.PROFILE_THUMBNAIL.cacheSelector)) {
      return this.profileThumbnailCache.get(cacheSelectorAndCacheKey.cacheKey);
    } else {
      // Thrown synchronously, so a caller that only watches the returned future will not see this
      // failure.
      throw new IllegalArgumentException("unknown cache selector: " + cacheSelectorAndCacheKey.cacheSelector.toString());
    }
  }
}
