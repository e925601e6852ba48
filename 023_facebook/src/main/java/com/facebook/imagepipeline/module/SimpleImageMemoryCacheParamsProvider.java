package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.MemoryCacheParams;

import javax.inject.Provider;

/**
 * Simple image memory cache parameters
 *
 */
public class SimpleImageMemoryCacheParamsProvider implements Provider {

  // 1 kilobyte = 1024 bytes
  private static int kilobyte = 1024;
  // 1 megabyte = 1024 kilobytes
  private static int megabyte = 1024 * kilobyte;
  // Maximum cache size in bytes
  protected static int maxCacheSize = computeMaxCacheSize();
  // No max cache item count
  private static int maxCacheItemCount = Integer.MAX_VALUE;
  // Max cache item size: 128 KB
  private static int maxCacheItemSize = 128 * kilobyte;

  @Override
  public Object get() {
    return createMemoryCacheParams();
  }

  /**
   * Runs at class load. The kilobyte and megabyte fields must stay declared above maxCacheSize, or
   * they would still be 0 here. Other classes read maxCacheSize directly, so a change here also
   * moves the native pool minimum.
   */
  private static int computeMaxCacheSize() {
    // Very hacky, use the Runtime maxMemory to figure out how big our maximum size might be.
    final int maxMemory =
      (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);

    // Pick a cache size: 1M cache; one 800x480 ARGB_8888 bitmap is ~1.5M
    if (maxMemory < 16 * megabyte) {
      // A 12 MB heap gets 1 MB, a 24 MB heap 2 MB, and anything from 32 MB up 4 MB.
      return 1 * megabyte;
    } else if (maxMemory < 32 * megabyte) {
      return 2 * megabyte;
    } else {
      return 4 * megabyte;
    }
  }

  public MemoryCacheParams createMemoryCacheParams() {
    return new MemoryCacheParams(maxCacheSize, maxCacheItemCount, maxCacheItemSize);
  }
}
