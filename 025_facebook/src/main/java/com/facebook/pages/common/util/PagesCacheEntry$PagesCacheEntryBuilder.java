/*
 * Mutable holder that carries a PagesCacheEntry's value and both timestamps into build(), which
 * makes a new, separate entry with the same fields.
 */
package com.facebook.pages.common.util;

class PagesCacheEntry$PagesCacheEntryBuilder<T> {

  private T value;
  private long lastAccessTime;
  private long creationTime;

  /**
   * Returns this so the call chains straight into build().
   */
  final PagesCacheEntry$PagesCacheEntryBuilder<T> copyFrom(PagesCacheEntry<T> entry) {
    value = entry.getValue();
    lastAccessTime = entry.getLastAccessTime();
    creationTime = entry.getCreationTime();
    return this;
  }

  final PagesCacheEntry<T> build() {
    return new PagesCacheEntry<T>(this);
  }

  final T getValue() {
    return value;
  }

  final long getLastAccessTime() {
    return lastAccessTime;
  }

  final long getCreationTime() {
    return creationTime;
  }
}
