package com.facebook.cache;

/**
 * Told by a {@link TrackedLruCache} whenever an entry leaves it.
 */
public abstract class AbstractLruCacheListener<K, V> {
  /**
   * @param isEviction true when the entry was evicted to make room, false when it was removed or
   *     replaced
   * @param newValue the value that replaced the entry, or null when it was evicted or removed
   */
  public abstract void onEntryRemoved(boolean isEviction, K key, V oldValue, V newValue);
}
