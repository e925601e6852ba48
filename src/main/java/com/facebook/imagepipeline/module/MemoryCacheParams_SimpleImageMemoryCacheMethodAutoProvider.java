/*
 * Creates fresh encoded-image memory cache params on each call by asking a new
 * SimpleImageMemoryCacheParamsProvider. Nothing is cached, and the injector is not used.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Provides the SimpleImageMemoryCache-qualified MemoryCacheParams: the limits that
 * SimpleImageMemoryCacheParamsProvider computes from the heap size.
 */
public final class MemoryCacheParams_SimpleImageMemoryCacheMethodAutoProvider
    extends AbstractProvider<MemoryCacheParams> {
  @Override
  public MemoryCacheParams get() {
    return createMemoryCacheParams(this);
  }

  public static MemoryCacheParams createMemoryCacheParams(InjectorLike injector) {
    return new SimpleImageMemoryCacheParamsProvider().createMemoryCacheParams();
  }
}
