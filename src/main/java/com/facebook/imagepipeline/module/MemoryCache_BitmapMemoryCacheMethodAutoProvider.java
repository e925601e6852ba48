package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/**
 * Provides the BitmapMemoryCache-qualified MemoryCache: one cache of decoded images for the
 * process, each entry counted at the image's own size, within the bitmap cache params.
 */
public final class MemoryCache_BitmapMemoryCacheMethodAutoProvider
    extends AbstractProvider<MemoryCache<BitmapMemoryCacheKey, CloseableImage, Void>> {
  private static MemoryCache<BitmapMemoryCacheKey, CloseableImage, Void> instance;

  @Override
  public MemoryCache<BitmapMemoryCacheKey, CloseableImage, Void> get() {
    return getInstance(this);
  }

  public static synchronized MemoryCache<BitmapMemoryCacheKey, CloseableImage, Void> getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new CountingMemoryCache<BitmapMemoryCacheKey, CloseableImage, Void>(
          new BitmapCountingMemoryCacheProvider$1(),
          new BitmapMemoryCacheParamsProvider().createMemoryCacheParams(),
          null);
    }
    return instance;
  }
}
