/*
 * Creates fresh bitmap memory cache params on each call by asking a new
 * BitmapMemoryCacheParamsProvider. Nothing is cached, and the injector is not used.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Provides the BitmapMemoryCache-qualified MemoryCacheParams: the limits that
 * BitmapMemoryCacheParamsProvider computes from the heap size.
 */
public final class MemoryCacheParams_BitmapMemoryCacheMethodAutoProvider
    extends AbstractProvider<MemoryCacheParams> {
  @Override
  public MemoryCacheParams get() {
    return createMemoryCacheParams(this);
  }

  public static MemoryCacheParams createMemoryCacheParams(InjectorLike injector) {
    return new BitmapMemoryCacheParamsProvider().createMemoryCacheParams();
  }
}
