/*
 * Sizes the bitmap pool once at class load from the heap limit and hands each get() a new
 * PoolParams with 0, that size and an empty bucket map.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.common.PoolParams;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Provider;

/**
 * Configures bitmap pool
 *
 */
public class BitmapPoolParamsProvider implements Provider {

  private static final int poolSize = computePoolSize();

  @Override
  public Object get() {
    return createPoolParams();
  }

  private static int computePoolSize() {
    final int maxMemory =
        (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
    // Only heaps above 16 MB get three quarters; exactly 16 MB gives half, 8 MB.
    if (maxMemory > 16 * 1024 * 1024) {
      return (maxMemory / 4 * 3);
    } else {
      return maxMemory / 2;
    }
  }

  public static final Map<Integer, Integer> bucketSizes = Maps.newHashMap();

  public PoolParams createPoolParams() {
    return new PoolParams<>(0, poolSize, bucketSizes);
  }
}
