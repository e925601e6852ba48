package com.facebook.imagepipeline.cache;

/**
 * Told of a memory cache's hits, misses and puts, for counters.
 */
public interface MemoryCacheTracker {
  void onCacheHit();

  void onCacheMiss();

  void onCachePut();
}
