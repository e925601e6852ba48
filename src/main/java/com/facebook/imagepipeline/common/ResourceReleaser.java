package com.facebook.imagepipeline.common;

/**
 * Gives a value back to whoever owns it (a pool, or the value's own close()) once the last
 * reference to it is closed.
 */
public interface ResourceReleaser<T> {
  void release(T value);
}
