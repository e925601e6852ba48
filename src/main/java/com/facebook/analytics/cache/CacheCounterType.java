/*
 * Names each count kept per cache; toString gives the lowercase name used as the suffix of
 * CacheCounters keys, such as "hits".
 */
package com.facebook.analytics.cache;

/**
 * The counts kept for each cache.
 */
public enum CacheCounterType {
  HITS("hits"),
  MISSES("misses"),
  ENTRIES_COUNT("entries_count"),
  BYTES_COUNT("bytes_count"),
  EVICTED_ENTRIES("evicted_entries"),
  EVICTED_BYTES("evicted_bytes");

  private final String value;

  CacheCounterType(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
