/*
 * Exposes the counting bitmap memory cache under the plain MemoryCache type. Both get and
 * getInstance delegate to getCountingMemoryCache of the counting cache provider. This provider
 * holds no instance of its own and returns whatever that method returns, including for a null
 * injector.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/**
 * Provides the BitmapMemoryCache-qualified MemoryCache: the one cache of decoded images of the
 * process, which CountingMemoryCache_BitmapMemoryCacheMethodAutoProvider makes.
 */
public final class MemoryCache_BitmapMemoryCacheMethodAutoProvider
    extends AbstractProvider<MemoryCache<BitmapMemoryCacheKey, CloseableImage, Void>> {
  @Override
  public MemoryCache<BitmapMemoryCacheKey, CloseableImage, Void> get() {
    return getInstance(this);
  }

  @SuppressWarnings("unchecked")
  public static MemoryCache<BitmapMemoryCacheKey, CloseableImage, Void> getInstance(
      @Nullable InjectorLike injector) {
    return CountingMemoryCache_BitmapMemoryCacheMethodAutoProvider.getCountingMemoryCache(injector);
  }
}
