/*
 * Looks up pooled image bytes in the injected image memory cache by key and returns them in an
 * already-completed future. The shared instance is built lazily inside the injector's singleton
 * scope. After that, execute only reads the final memoryCache field.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.cache.CacheKey;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.module.MemoryCache_SimpleImageMemoryCacheMethodAutoProvider;
import com.facebook.imagepipeline.module.SimpleImageMemoryCache;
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

/**
 * Operation that takes a {@link CacheKey} and returns a {@link CloseableReference<PooledByteBuffer>}
 */
@Singleton
@DoNotStrip
@ThreadSafe
public class MemoryCacheGetOperation implements
    Operation<Void, CacheKey, CloseableReference<PooledByteBuffer>> {

  /**
   * Stays null until a getInstance call arrives with a non-null injector.
   */
  private static MemoryCacheGetOperation sInstance;
  private final MemoryCache<CacheKey, PooledByteBuffer, Void> memoryCache;

  /**
   * The class lock means concurrent first calls build at most one instance. With a null injector
   * and no instance yet, this returns null. The scope state saved before entering is restored in
   * the outer finally, even if creation throws.
   */
  public static MemoryCacheGetOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (MemoryCacheGetOperation.class) {
      if (sInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte backupScopeState = scopeSet.getScope();
        SingletonScope singletonScope = null;
        InjectorThreadStack injectorThreadStack = null;
        try {
          singletonScope = injector.getInstance(SingletonScope.class);
          injectorThreadStack = singletonScope.enterScope();
          // The singleton scope is only left again once it has been entered.
          try {
            sInstance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(backupScopeState);
        }
      }
    }
    return sInstance;
  }

  private static MemoryCacheGetOperation createInstance(InjectorLike injector) {
    return new MemoryCacheGetOperation(
        (MemoryCache) MemoryCache_SimpleImageMemoryCacheMethodAutoProvider.getInstance(injector)
    );
  }

  @Inject
  public MemoryCacheGetOperation(
      @SimpleImageMemoryCache MemoryCache memoryCache) {
    this.memoryCache = memoryCache;

  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(
      Void betweenParameters, CacheKey cacheKey, Priority priority) {
    // A null key fails with NullPointerException before the cache is touched.
    Preconditions.checkNotNull(cacheKey);
    CloseableReference<PooledByteBuffer> closeableReference = null;
    try {
      // Any exception from the cache is logged and swallowed, so the result stays null and the
      // caller sees the same shape as an empty lookup.
      closeableReference = this.memoryCache.get(cacheKey, null);
    } catch (Exception e) {
      BLog.error("MemoryCacheGetOperation",
          "exception in MemoryCache.get",
          e);
    }
    // The value wraps whatever the cache returned, or null after an exception; betweenParameters
    // and priority are not read.
    return Futures.immediateFuture(
        ResultWithExtra.of(closeableReference));
  }
}
