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
 * Operation that takes a {@link CacheKey} as well as a {@link PooledByteBuffer} and inserts that
 * data into the MemoryCache.
 * The input {@link CloseableReference} must be valid when the operation starts.
 * In the event of an exception, the input {@link CloseableReference} will be cloned and returned
 * instead without having been placed into cache.
 * In the event of memory cache failure, the input {@link CloseableReference} will be cloned and
 * returned.
 * In the event that no exception occurs and the memory cache gives back a successful
 * {@link CloseableReference}, that cache reference is returned
 */
@Singleton
@DoNotStrip
@ThreadSafe
public class MemoryCachePutOperation implements
    Operation<
        CloseableReference<PooledByteBuffer>,
        CacheKey,
        CloseableReference<PooledByteBuffer>> {

  private static MemoryCachePutOperation sInstance;
  private final MemoryCache<CacheKey, PooledByteBuffer, Void> memoryCache;

  /**
   * Same lazy singleton as the other operations. A null injector before first creation returns
   * null, and later calls ignore the injector.
   */
  public static MemoryCachePutOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (MemoryCachePutOperation.class) {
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

  private static MemoryCachePutOperation createInstance(InjectorLike injector) {
    return new MemoryCachePutOperation(
        (MemoryCache) MemoryCache_SimpleImageMemoryCacheMethodAutoProvider.getInstance(injector)
    );
  }

  @Inject
  public MemoryCachePutOperation(
      @SimpleImageMemoryCache MemoryCache memoryCache) {
    this.memoryCache = memoryCache;
  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(
      CloseableReference<PooledByteBuffer> betweenParameters,
      CacheKey cacheKey,
      Priority priority) {
    // The input reference is checked before the key. An invalid reference with a null key raises
    // IllegalStateException, not NullPointerException.
    Preconditions.checkState(CloseableReference.isValidReference(betweenParameters));
    Preconditions.checkNotNull(cacheKey);
    CloseableReference<PooledByteBuffer> cachedData = null;
    try {
      cachedData = memoryCache.cache(cacheKey, betweenParameters);
    } catch (Exception e) {
      BLog.error("MemoryCachePutOperation",
          "exception in SimpleImageMemoryCache.cache",
          e);
    }
    // If the cache threw or returned null, the caller gets a fresh clone of the input reference.
    // Either way the result is a reference separate from betweenParameters, which this method
    // never closes.
    return Futures.immediateFuture(
        ResultWithExtra.of((cachedData == null)
            ? betweenParameters.cloneReference()
            : cachedData));
  }
}
