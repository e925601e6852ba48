/*
 * Sizes the native memory chunk pool from the Java heap limit: a lower bound of the simple image
 * cache size plus a margin and an upper bound that is a share of the heap, both fixed once when
 * the class loads.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.common.PoolParams;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

/**
 * Configures the native memory chunk pool
 *
 */
public class NativeMemoryChunkPoolParamsProvider implements Provider {

  private static final int minPoolSize = computeMinPoolSize();
  private static final int maxPoolSize = computeMaxPoolSize();

  @Override
  public Object get() {
    return createPoolParams();
  }


  /**
   * The simple image memory cache size plus 2M, 4M or 8M depending on the heap size.
   */
  private static int computeMinPoolSize() {
    final int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
    // Reading this field loads SimpleImageMemoryCacheParamsProvider, whose tiers share the 16 MB
    // and 32 MB cut points; a 64 MB heap gives 4 MB plus 8 MB, so 12 MB.
    final int bitmapCahceSize = SimpleImageMemoryCacheParamsProvider.maxCacheSize;
    if (maxMemory < 16 * 1024 * 1024) {
      return bitmapCahceSize + 2 * 1024 * 1024;
    } else if (maxMemory < 32 * 1024 * 1024) {
      return bitmapCahceSize + 4 * 1024 * 1024;
    } else {
      return bitmapCahceSize + 8 * 1024 * 1024;
    }
  }


  /**
   * Half of the heap on small heaps, three quarters otherwise.
   */
  private static int computeMaxPoolSize() {
    final int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
    if (maxMemory < 16 * 1024 * 1024) {
      return maxMemory / 2;
    } else {
      // Dividing first keeps a heap near Integer.MAX_VALUE from overflowing; a 64 MB heap gives 48
      // MB.
      return maxMemory / 4 * 3;
    }
  }


  public static final Map<Integer, Integer> bucketSizes =
      ImmutableMap.<Integer, Integer>builder()
          .put(1 * 1024, 5)
          .put(2 * 1024, 5)
          .put(4 * 1024, 5)
          .put(8 * 1024, 5)
          .put(16 * 1024, 5)
          .put(32 * 1024, 5)
          .put(64 * 1024, 5)
          .put(128 * 1024, 5)
          .put(256 * 1024, 2)
          .put(512 * 1024, 2)
          .put(1024 * 1024, 2)
          .build();


  public PoolParams createPoolParams() {
    return new PoolParams<>(minPoolSize, maxPoolSize, bucketSizes);
  }
}
