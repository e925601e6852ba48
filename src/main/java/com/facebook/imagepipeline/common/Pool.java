package com.facebook.imagepipeline.common;

/**
 * A pool of values of type V asked for by K (their size): get() hands one out, release() takes it
 * back.
 */
public interface Pool<K, V> extends ResourceReleaser<V> {

  V get(K key);

  @Override
  void release(V value);
}
