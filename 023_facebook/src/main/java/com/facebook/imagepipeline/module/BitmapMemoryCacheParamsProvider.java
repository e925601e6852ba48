package com.facebook.imagepipeline.module;

import android.os.Build;

import com.facebook.imagepipeline.cache.MemoryCacheParams;

import javax.inject.Provider;

/**
 * Bitmap Memory Cache parameters
 *
 */
public class BitmapMemoryCacheParamsProvider implements Provider {

  // 1 kilobyte = 1024 bytes
  private static int kilobyte = 1024;
  // 1 megabyte = 1024 kilobytes
  private static int megabyte = 1024 * kilobyte;
  // Maximum cache size in bytes
  private static int maxCacheSize = computeMaxCacheSize();
  // Max cache item count
  private static int maxCacheItemCount = 32;
  // No max cache item size
  private static int maxCacheItemSize = Integer.MAX_VALUE;
  @Override
  public Object get() {
    // Returns a new params object on each call, but the sizes were fixed when the class loaded.
    return createMemoryCacheParams();
  }

  /**
   * This runs during static initialization, in declaration order. It must stay below the megabyte
   * field: if moved above, megabyte would still be 0 and every branch would return 0. With a 48 MB
   * heap it returns 6 MB. With a 256 MB heap above Gingerbread it returns 64 MB.
   */
  private static int computeMaxCacheSize() {
    // Very hacky, use the Runtime maxMemory to figure out how big our maximum size might be.
    final int maxMemory =
      (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);

    // Pick a cache size: 4M cache; one 800x480 ARGB_8888 bitmap is ~1.5M
    // We pick larger cache size on devices with larger heaps
    if (maxMemory < 32 * megabyte) {
      return 4 * megabyte;
    } else if (maxMemory < 64 * megabyte) {
      return 6 * megabyte;
    } else {
      // Large heaps on Gingerbread or older get a fixed 8 MB instead of a quarter of the heap.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD) {
        return 8 * megabyte;
      } else {
        return maxMemory / 4;
      }
    }
  }

  public MemoryCacheParams createMemoryCacheParams() {
    return new MemoryCacheParams(maxCacheSize, maxCacheItemCount, maxCacheItemSize);
  }
}
