package com.facebook.imagepipeline.module;

import com.facebook.cache.CacheKey;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.cache.CountingMemoryCache$ValueInfoCallback;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/**
 * Provides the SimpleImageMemoryCache-qualified MemoryCache: one cache of encoded images for the
 * process, each entry counted at its byte size, within the simple image cache params.
 */
public final class MemoryCache_SimpleImageMemoryCacheMethodAutoProvider
    extends AbstractProvider<MemoryCache<CacheKey, PooledByteBuffer, Void>> {
  private static MemoryCache<CacheKey, PooledByteBuffer, Void> instance;

  @Override
  public MemoryCache<CacheKey, PooledByteBuffer, Void> get() {
    return getInstance(this);
  }

  public static synchronized MemoryCache<CacheKey, PooledByteBuffer, Void> getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new CountingMemoryCache<CacheKey, PooledByteBuffer, Void>(
          new CountingMemoryCache$ValueInfoCallback<PooledByteBuffer>() {
            @Override
            public long getSizeInBytes(PooledByteBuffer value) {
              return value.size();
            }
          },
          new SimpleImageMemoryCacheParamsProvider().createMemoryCacheParams(),
          null);
    }
    return instance;
  }
}
