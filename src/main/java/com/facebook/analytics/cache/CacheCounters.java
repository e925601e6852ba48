/*
 * Holds one long counter per cache name and count type in a concurrent map keyed "name.type",
 * creating a counter the first time it is incremented or set. Reads never create one: get returns
 * 0 for a counter never written, and snapshot copies the current value of every existing counter.
 * getInstance keeps one instance per application injector.
 */
package com.facebook.analytics.cache;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The counts of the app's caches by cache name and count, for the periodic analytics reports.
 */
@Singleton
public class CacheCounters {

  private final Map<String, AtomicLong> counters = new ConcurrentHashMap<String, AtomicLong>();

  private static CacheCounters sInstance;
  private static InjectorLike sInstanceInjector;

  @Inject
  public CacheCounters() {
  }

  /**
   * One set of counts per application injector.
   */
  public static CacheCounters getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (CacheCounters.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new CacheCounters();
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  private static String key(String cacheName, CacheCounterType type) {
    // Example: cache "images" with HITS gives the key "images.hits".
    return cacheName + "." + type;
  }

  private AtomicLong counter(String cacheName, CacheCounterType type) {
    String key = key(cacheName, type);
    AtomicLong counter = counters.get(key);
    if (counter == null) {
      AtomicLong created = new AtomicLong();
      // putIfAbsent settles a race between two first writers: the loser drops its new counter and
      // uses the stored one, so no increment is lost.
      counter = ((ConcurrentHashMap<String, AtomicLong>) counters).putIfAbsent(key, created);
      if (counter == null) {
        counter = created;
      }
    }
    return counter;
  }

  public void increment(String cacheName, CacheCounterType type, long delta) {
    counter(cacheName, type).addAndGet(delta);
  }

  public void set(String cacheName, CacheCounterType type, long value) {
    counter(cacheName, type).set(value);
  }

  public long get(String cacheName, CacheCounterType type) {
    AtomicLong counter = counters.get(key(cacheName, type));
    return counter == null ? 0 : counter.get();
  }

  /**
   * Every count as "cache.count" to value.
   */
  public ImmutableMap<String, Long> snapshot() {
    ImmutableMap.Builder<String, Long> builder = ImmutableMap.builder();
    // Values are read one at a time while other threads may still update them, so the snapshot is
    // not taken at one instant across all counters.
    for (Map.Entry<String, AtomicLong> entry : counters.entrySet()) {
      builder.put(entry.getKey(), entry.getValue().get());
    }
    return builder.build();
  }
}
