package com.facebook.analytics.cache;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Counts the hits, misses, size and evictions of one named cache.
 */
public class CacheTracker {

  public enum EvictionReason {
    CACHE_FULL,
    CONTENT_STALE,
    USER_FORCED
  }

  /**
   * Makes the tracker of a cache by name; all share one {@link CacheCounters}.
   */
  public static class Factory {
    private final CacheCounters cacheCounters;
    private final MonotonicClock clock;

    /**
     * The counts are kept whatever the analytics level; the config decides what is reported.
     */
    @Inject
    public Factory(CacheCounters cacheCounters, AnalyticsConfig analyticsConfig, MonotonicClock clock) {
      this.cacheCounters = cacheCounters;
      this.clock = clock;
    }

    Factory(CacheCounters cacheCounters, MonotonicClock clock) {
      this.cacheCounters = cacheCounters;
      this.clock = clock;
    }

    public static Factory getInstance(InjectorLike injector) {
      return new Factory(
          CacheCounters.getInstance(injector),
          injector.getInstance(MonotonicClock.class));
    }

    public CacheTracker create(String cacheName) {
      return new CacheTracker(cacheName, cacheCounters, clock);
    }
  }

  private final String name;
  private final CacheCounters counters;
  private final MonotonicClock clock;
  private volatile long lastEvictionTimeMs = -1;

  public CacheTracker(String name, CacheCounters counters, MonotonicClock clock) {
    this.name = name;
    this.counters = counters;
    this.clock = clock;
  }

  public String getName() {
    return name;
  }

  public void onHit() {
    counters.increment(name, CacheCounterType.HITS, 1);
  }

  public void onMiss() {
    counters.increment(name, CacheCounterType.MISSES, 1);
  }

  public void setCounter(CacheCounterType type, long value) {
    counters.set(name, type, value);
  }

  public void setEntriesCount(long entries) {
    setCounter(CacheCounterType.ENTRIES_COUNT, entries);
  }

  public void setBytesCount(long bytes) {
    setCounter(CacheCounterType.BYTES_COUNT, bytes);
  }

  public void addEntries(long entriesDelta) {
    counters.increment(name, CacheCounterType.ENTRIES_COUNT, entriesDelta);
  }

  public void addBytes(long bytesDelta) {
    counters.increment(name, CacheCounterType.BYTES_COUNT, bytesDelta);
  }

  /**
   * Counts what was evicted; the entries and bytes leave the cache's size.
   */
  public void onEviction(EvictionReason reason, long removedEntries, long removedBytes) {
    counters.increment(name, CacheCounterType.EVICTED_ENTRIES, removedEntries);
    counters.increment(name, CacheCounterType.EVICTED_BYTES, removedBytes);
    addEntries(-removedEntries);
    addBytes(-removedBytes);
    lastEvictionTimeMs = clock.now();
  }

  /**
   * The monotonic time of the last eviction, -1 when none happened.
   */
  public long getLastEvictionTimeMs() {
    return lastEvictionTimeMs;
  }
}
