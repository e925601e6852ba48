package com.facebook.pages.common.util;

import android.text.format.DateUtils;

import com.facebook.cache.TrackedLruCache;
import com.facebook.common.time.Clock;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * A wrapper around TrackedLruCache that holds a value for one day after it was put. After that the value
 * is removed from the cache on get() and null is provided for it.
 */
@ThreadSafe
public class BasePagesTrackedLruCache<K, V> {
  @GuardedBy("this")
  protected final TrackedLruCache<K, PagesCacheEntry<V>> cache;

  /**
   * Field initializers run before the constructor body, so this is already 128 when the cache is
   * created.
   */
  public final int maxEntries = 128;
  private Clock clock;

  public BasePagesTrackedLruCache(TrackedLruCache.Factory TrackedLruCacheFactory, Clock clock) {
    this.cache = TrackedLruCacheFactory.create(maxEntries, "Pages");
    this.clock = clock;
  }

  /**
   * @param expirationThreshold Entries created at or before this time are considered expired.
   */
  private synchronized V getIfNotExpired(K key, long expirationThreshold) {
    PagesCacheEntry<V> cacheEntry = cache.get(key);
    if (cacheEntry == null) {
      return null;
    } else if (cacheEntry.getCreationTime() > expirationThreshold) {
      // Set last access time
      cacheEntry.setLastAccessTime(clock.now());
      return cacheEntry.getValue();
    }
    // Entry is expired
    cache.remove(key);
    return null;
  }

  public final synchronized V get(K key) {
    // Entries expire one day after put; e.g. put at 1,000 ms, a get at 1,000 + 86,400,000 ms or
    // later returns null and removes the entry.
    return getIfNotExpired(key, clock.now() - DateUtils.DAY_IN_MILLIS);
  }

  public final synchronized PagesCacheEntry<V> getEntry(K key) {
    PagesCacheEntry<V> cacheEntry = cache.get(key);
    if (cacheEntry == null) {
      return null;
    }

    // The copy is taken before the access time is refreshed, so it holds the previous access time.
    // No expiry check is made here.
    PagesCacheEntry<V> resultEntry = PagesCacheEntry.<V>newBuilder().copyFrom(cacheEntry).build();
    cacheEntry.setLastAccessTime(clock.now());
    return resultEntry;
  }

  /**
   * Like get(), but doesn't check for object expiry.
   */
  public final synchronized V getAndRefresh(K key) {
    PagesCacheEntry<V> cacheEntry = cache.get(key);
    if (cacheEntry == null) {
      return null;
    } else {
      cacheEntry.setLastAccessTime(clock.now());
      return cacheEntry.getValue();
    }
  }

  public final synchronized V put(K key, V value) {
    // One clock read serves as both creation and access time, so a new entry starts with equal
    // timestamps.
    long timestamp = clock.now();
    PagesCacheEntry<V> pagesModelCacheEntry =
        cache.put(key, new PagesCacheEntry<V>(value, timestamp, timestamp));
    return (pagesModelCacheEntry != null) ? pagesModelCacheEntry.getValue() : null;
  }

  public final synchronized void remove(K key) {
    cache.remove(key);
  }

  public final synchronized void clear() {
    cache.clear();
  }

  public final synchronized int size() {
    return cache.size();
  }
}
