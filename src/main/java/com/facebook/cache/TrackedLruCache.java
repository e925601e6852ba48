package com.facebook.cache;

import android.support.v4.util.LruCache;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A named LRU cache made by {@link Factory}; it tells an optional listener of every entry that
 * leaves it.
 */
public class TrackedLruCache<K, V> extends LruCache<K, V> {
  private final String name;
  @Nullable private final AbstractLruCacheListener<K, V> listener;

  TrackedLruCache(int maxSize, String name, @Nullable AbstractLruCacheListener<K, V> listener) {
    super(maxSize);
    this.name = name;
    this.listener = listener;
  }

  public String getName() {
    return name;
  }

  /**
   * Removes every entry; the listener hears of each one.
   */
  public void clear() {
    evictAll();
  }

  @Override
  protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
    if (listener != null) {
      listener.onEntryRemoved(evicted, key, oldValue, newValue);
    }
  }

  /**
   * Makes the app's tracked caches.
   */
  public static class Factory {
    @Inject
    public Factory() {
    }

    public <K, V> TrackedLruCache<K, V> create(int maxSize, String name) {
      return new TrackedLruCache<K, V>(maxSize, name, null);
    }

    public <K, V> TrackedLruCache<K, V> create(
        int maxSize,
        String name,
        @Nullable AbstractLruCacheListener<K, V> listener) {
      return new TrackedLruCache<K, V>(maxSize, name, listener);
    }
  }
}
