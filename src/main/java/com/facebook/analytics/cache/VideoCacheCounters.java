/*
 * Counts video cache hits and misses in a private CacheCounters under the name "video", and adds
 * up the bytes served from the cache and those fetched from the network. Every method is
 * synchronized on the instance, so a count and its bytes change together. getInstance keeps one
 * instance per application injector.
 */
package com.facebook.analytics.cache;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The counts of the video cache, kept apart from the other caches' counts: hits and misses of
 * video data, and the bytes served from the cache and from the network.
 */
@Singleton
public class VideoCacheCounters {

  public static final String CACHE_NAME = "video";

  private static VideoCacheCounters sInstance;
  private static InjectorLike sInstanceInjector;

  /**
   * Created here rather than injected, so these counts never appear in the shared CacheCounters
   * snapshot.
   */
  private final CacheCounters counters = new CacheCounters();
  private long bytesFromCache;
  private long bytesFromNetwork;

  @Inject
  public VideoCacheCounters() {
  }

  public static VideoCacheCounters getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (VideoCacheCounters.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new VideoCacheCounters();
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public synchronized void onCacheHit(long bytes) {
    counters.increment(CACHE_NAME, CacheCounterType.HITS, 1);
    bytesFromCache += bytes;
  }

  public synchronized void onCacheMiss(long bytesFetched) {
    counters.increment(CACHE_NAME, CacheCounterType.MISSES, 1);
    bytesFromNetwork += bytesFetched;
  }

  /**
   * Only HITS and MISSES are written here, so every other type reads as 0.
   */
  public synchronized long get(CacheCounterType type) {
    return counters.get(CACHE_NAME, type);
  }

  public synchronized long getBytesFromCache() {
    return bytesFromCache;
  }

  public synchronized long getBytesFromNetwork() {
    return bytesFromNetwork;
  }
}
