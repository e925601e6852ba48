/*
 * Exposes the counting encoded-image memory cache under the plain MemoryCache type. Both get and
 * getInstance delegate to getCountingMemoryCache of the counting cache provider. This provider
 * holds no instance of its own and returns whatever that method returns, including for a null
 * injector.
 */
package com.facebook.imagepipeline.module;

import com.facebook.cache.CacheKey;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/**
 * Provides the SimpleImageMemoryCache-qualified MemoryCache: the one cache of encoded images of
 * the process, which CountingMemoryCache_SimpleImageMemoryCacheMethodAutoProvider makes.
 */
public final class MemoryCache_SimpleImageMemoryCacheMethodAutoProvider
    extends AbstractProvider<MemoryCache<CacheKey, PooledByteBuffer, Void>> {
  @Override
  public MemoryCache<CacheKey, PooledByteBuffer, Void> get() {
    return getInstance(this);
  }

  @SuppressWarnings("unchecked")
  public static MemoryCache<CacheKey, PooledByteBuffer, Void> getInstance(
      @Nullable InjectorLike injector) {
    return CountingMemoryCache_SimpleImageMemoryCacheMethodAutoProvider.getCountingMemoryCache(injector);
  }
}
