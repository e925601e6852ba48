/*
 * Keeps a cache created by the given TrackedLruCache.Factory behind this object's monitor. Every
 * public method is synchronized, so calls read or change it one at a time. put wraps each value in
 * a PagesCacheEntry built with clock.now() passed twice, and get and getUnexpired pass clock.now()
 * to entry.a before returning entry.a().
 */
package com.facebook.pages.common.util;

import com.facebook.cache.TrackedLruCache;
import com.facebook.common.time.Clock;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Thread-safe wrapper around a TrackedLruCache that stores values together with their
 * access timestamps.
 */
@ThreadSafe
public class BasePagesTrackedLruCache<K,V> {
  @GuardedBy("this")
  protected final TrackedLruCache<K,PagesCacheEntry<V>> cache;
  public final int maxSize;

  private Clock clock;

  public BasePagesTrackedLruCache(TrackedLruCache.Factory factory, Clock clock, int maxSize) {
    this.maxSize = maxSize;
    this.cache = factory.b(this.maxSize, "Pages");
    this.clock = clock;
  }

  /**
   * Retrieves an item from the cache only if it hasn't expired.
   */
  public synchronized V getUnexpired(K key, long currentTimeMs) {
    PagesCacheEntry<V> entry = cache.a(key);

    if (entry == null) {
      return null;
    }

    // Expiry uses the caller's currentTimeMs, not the clock. The entry is returned only while
    // entry.b() is strictly greater than currentTimeMs. Otherwise, equality included, the key goes
    // to the same cache.b call that remove uses, and null is returned.
    if (entry.b() > currentTimeMs) {
      entry.a(clock.now());
      return entry.a();
    }
    cache.b(key);
    return null;
  }


  public synchronized V get(K key) {
    PagesCacheEntry<V> entry = cache.a(key);

    if (entry == null) {
      return null;
    }
    entry.a(clock.now());
    return entry.a();
  }

  public synchronized V put(K key, V value) {
    final long timeNow = clock.now();
    PagesCacheEntry<V> oldEntry = cache.a(key, new PagesCacheEntry<V>(value, timeNow, timeNow));
    // Returns the replaced value through oldEntry.a(), or null when cache.a gave back no previous
    // entry.
    return oldEntry != null ? oldEntry.a() : null;
  }

  public synchronized void remove(K key) {
    cache.b(key);
  }

  public synchronized void clear() {
    cache.a();
  }

  public synchronized int size() {
    return cache.c();
  }
}
