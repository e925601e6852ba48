/*
 * Stats tracker whose every callback does nothing, for setups that count no staging-area or
 * disk-cache hits, misses or failed reads.
 */
package com.facebook.imagepipeline.cache;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/**
 * An image cache stats tracker that counts nothing.
 */
@Singleton
public class NoOpImageCacheStatsTracker implements ImageCacheStatsTracker {
  private static NoOpImageCacheStatsTracker instance;

  /**
   * Lazily makes one shared instance under the class lock; the injector is never used and may be
   * null.
   */
  public static synchronized NoOpImageCacheStatsTracker getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new NoOpImageCacheStatsTracker();
    }
    return instance;
  }

  @Override
  public void onStagingAreaHit() {
  }

  @Override
  public void onStagingAreaMiss() {
  }

  @Override
  public void onDiskCacheHit() {
  }

  @Override
  public void onDiskCacheMiss() {
  }

  @Override
  public void onDiskCacheGetFail() {
  }
}
