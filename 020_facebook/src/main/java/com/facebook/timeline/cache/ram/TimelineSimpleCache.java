/*
 * Stores values in a concurrent map, each wrapped with a timestamp read from the injected clock
 * when it is put. get can refresh that timestamp, and an entry stays until another put for the
 * same key replaces it.
 */
package com.facebook.timeline.cache.ram;

import com.facebook.common.time.Clock;
import com.google.common.collect.MapMaker;

import java.util.Map;

/**
 * Simple in memory cache.
 */
public class TimelineSimpleCache<KEY, VALUE> {

  final Clock clock;
  private final Map<KEY, TimelineSimpleCache$InMemoryCachedValue<VALUE>> entries;

  public TimelineSimpleCache(Clock clock) {
    this.clock = clock;
    this.entries = new MapMaker()
        .initialCapacity(128)
        .concurrencyLevel(4)
        .makeMap();
  }

  public boolean containsKey(KEY key) {
    return (entries.get(key) != null);
  }

  /**
   * Returns null for a missing key; when updateTimestamp is true, the entry's timestamp is first
   * moved to the clock's current time.
   */
  public VALUE get(KEY key, boolean updateTimestamp) {
    final TimelineSimpleCache$InMemoryCachedValue<VALUE> cachedValue = entries.get(key);
    VALUE value = null;
    if (cachedValue != null) {
      if (updateTimestamp) {
        cachedValue.touch();
      }
      value = cachedValue.value;
    }
    return value;
  }

  public void put(KEY key, VALUE value) {
    entries.put(key, new TimelineSimpleCache$InMemoryCachedValue<VALUE>(this, value));
  }

  public int size() {
    return entries.size();
  }

}
