package com.facebook.cache;

import com.google.common.base.Preconditions;

/**
 * The key of an entry in the encoded image caches: the image's normalized uri.
 */
public class CacheKey {
  private final String key;

  public CacheKey(String key) {
    this.key = Preconditions.checkNotNull(key);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CacheKey && key.equals(((CacheKey) o).key);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return key;
  }
}
