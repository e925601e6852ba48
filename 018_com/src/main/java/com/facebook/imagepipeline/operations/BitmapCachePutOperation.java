/*
 * Inserts a decoded image into the bitmap memory cache under a key and returns a reference the
 * caller can use afterwards. execute requires a valid reference and a non-null key, asks the cache
 * to store the image, and takes the reference the cache hands back. If the cache returns null or
 * throws, the method falls back to cloning the input, so the completed future carries a reference
 * either way.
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
public class BitmapCachePutOperation implements Operation<CloseableReference<CloseableImage>, BitmapMemoryCacheKey, CloseableReference<CloseableImage>> {
  /**
   * Shared instance, created once inside the singleton scope by getInstance.
   */
  private static BitmapCachePutOperation sInstance;
  private MemoryCache<BitmapMemoryCacheKey, CloseableImage, Void> memoryCache;

  private static BitmapCachePutOperation createInstance(InjectorLike injector) {
    return new BitmapCachePutOperation((MemoryCache) MemoryCache_BitmapMemoryCacheMethodAutoProvider.getInstance(injector));
  }

  /**
   * Returns null until some call passes a non-null injector; after that the injector argument is
   * ignored.
   */
  public static BitmapCachePutOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (BitmapCachePutOperation.class) {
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
  public BitmapCachePutOperation(@BitmapMemoryCache MemoryCache memoryCache) {
    this.memoryCache = memoryCache;
  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<CloseableImage>>> execute(CloseableReference<CloseableImage> bitmapRef, BitmapMemoryCacheKey key, Priority priority) {
    // checkState is used rather than checkArgument, so an invalid reference fails with
    // IllegalStateException, before the key is even checked.
    Preconditions.checkState(CloseableReference.isValidReference(bitmapRef));
    Preconditions.checkNotNull(key);
    CloseableReference<CloseableImage> cloneRef = null;
    try {
      cloneRef = this.memoryCache.cache(key, bitmapRef);
    } catch (Exception e) {
      BLog.error("BitmapCachePutOperation", "exception in BitmapMemoryCache.cache", e);
    }
    // Null here comes either from the cache returning null or from the exception above. Cloning
    // the input keeps the result non-null in both cases.
    if (cloneRef == null) {
      cloneRef = bitmapRef.cloneReference();
    }
    // bitmapRef itself is never placed in the result; only the cache's reference or a clone is.
    return Futures.immediateFuture(ResultWithExtra.of(cloneRef));
  }
}
