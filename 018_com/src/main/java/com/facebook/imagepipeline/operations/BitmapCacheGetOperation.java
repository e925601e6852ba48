/*
 * Looks up a decoded image in the bitmap memory cache by key and completes a future at once with
 * whatever reference the cache returns. The first execute argument is unused, and the lookup runs
 * synchronously on the calling thread. A lookup that throws is logged and reported the same way as
 * a cache miss, as a null result.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.module.BitmapMemoryCache;
import com.facebook.imagepipeline.module.MemoryCache_BitmapMemoryCacheMethodAutoProvider;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.proguard.annotations.DoNotStrip;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@DoNotStrip
@ThreadSafe
public class BitmapCacheGetOperation implements Operation<Void, BitmapMemoryCacheKey, CloseableReference<CloseableImage>> {
  /**
   * Shared instance built once by getInstance under the class lock; it stays null until a non-null
   * injector is passed.
   */
  private static BitmapCacheGetOperation sInstance;
  /**
   * Cache supplied by the auto-provider in createInstance; lookups pass null as its Void extra
   * argument.
   */
  private final MemoryCache<BitmapMemoryCacheKey, CloseableImage, Void> memoryCache;

  private static BitmapCacheGetOperation createInstance(InjectorLike injector) {
    return new BitmapCacheGetOperation((MemoryCache) MemoryCache_BitmapMemoryCacheMethodAutoProvider.getInstance(injector));
  }

  public static BitmapCacheGetOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (BitmapCacheGetOperation.class) {
      if (sInstance == null && injector != null) {
        // Build the singleton inside the singleton scope, then restore the previous scope state.
        ScopeSet scopeSet = ScopeSet.get();
        byte enteredScopes = scopeSet.getScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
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
  public BitmapCacheGetOperation(@BitmapMemoryCache MemoryCache memoryCache) {
    this.memoryCache = memoryCache;
  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<CloseableImage>>> execute(Void dummy, BitmapMemoryCacheKey key, Priority priority) {
    Preconditions.checkNotNull(key);
    CloseableReference<CloseableImage> bitmapRef = null;
    try {
      // Left null on a miss or on an exception, so callers must expect a null result rather than a
      // failed future.
      bitmapRef = this.memoryCache.get(key, (Void) null);
    } catch (Exception e) {
      BLog.error("BitmapCacheGetOperation", "exception in BitmapMemoryCache.get", e);
    }
    // The future is already done when returned and no executor is involved, so priority has no
    // effect here.
    return Futures.immediateFuture(ResultWithExtra.of(bitmapRef));
  }
}
