package com.facebook.imagepipeline.cache;

/**
 * Told of the hits and misses of the encoded image disk cache and of its staging area.
 */
public interface ImageCacheStatsTracker {
  void onStagingAreaHit();

  void onStagingAreaMiss();

  void onDiskCacheHit();

  void onDiskCacheMiss();

  void onDiskCacheGetFail();
}
