package com.facebook.imagepipeline.cache;

import com.facebook.imagepipeline.common.CloseableReference;

import javax.annotation.Nullable;

/**
 * An in-memory cache of reference-counted values. A value stays alive while the cache or any
 * client holds a reference to it; the references this cache hands out are the caller's to close.
 *
 * @param <E> extra information a lookup may pass along (Void where none)
 */
public interface MemoryCache<K, V, E> {

  /** A new reference to the value cached for the key, or null on a miss. */
  @Nullable
  CloseableReference<V> get(K key, @Nullable E extra);

  /**
   * Caches the value (the cache takes its own reference) and returns a new reference to the
   * cached value, or null if it could not be cached. The caller still owns {@code value}.
   */
  @Nullable
  CloseableReference<V> cache(K key, CloseableReference<V> value);
}
