/*
 * Cached value paired with its creation time and its last access time. The creation time is fixed
 * and drives the one-day expiry in BasePagesTrackedLruCache. Only the last access time can change
 * after construction.
 */
package com.facebook.pages.common.util;

public class PagesCacheEntry<V> {

  private final V value;
  private long lastAccessTime;
  private final long creationTime;

  static <T> PagesCacheEntry$PagesCacheEntryBuilder<T> newBuilder() {
    return new PagesCacheEntry$PagesCacheEntryBuilder<T>();
  }

  PagesCacheEntry(V value, long lastAccessTime, long creationTime) {
    this.value = value;
    this.lastAccessTime = lastAccessTime;
    this.creationTime = creationTime;
  }

  PagesCacheEntry(PagesCacheEntry$PagesCacheEntryBuilder<V> entryBuilder) {
    this(entryBuilder.getValue(), entryBuilder.getLastAccessTime(), entryBuilder.getCreationTime());
  }

  public final V getValue() {
    return this.value;
  }

  public final long getLastAccessTime() {
    return this.lastAccessTime;
  }

  public final long getCreationTime() {
    return this.creationTime;
  }

  /**
   * Package-private, so only code in this package, such as the cache, can refresh it.
   */
  final void setLastAccessTime(long lastAccessTime) {
    this.lastAccessTime = lastAccessTime;
  }
}
