package com.facebook.imagepipeline.cache;

/**
 * Limits of a memory cache: total bytes, number of entries, and bytes of one entry.
 */
public class MemoryCacheParams {
  public final int maxCacheSize;
  public final int maxCacheEntries;
  public final int maxCacheEntrySize;

  public MemoryCacheParams(int maxCacheSize, int maxCacheEntries, int maxCacheEntrySize) {
    this.maxCacheSize = maxCacheSize;
    this.maxCacheEntries = maxCacheEntries;
    this.maxCacheEntrySize = maxCacheEntrySize;
  }
}
