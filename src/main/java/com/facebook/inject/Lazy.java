package com.facebook.inject;

/**
 * A reference that is resolved on its first get() and kept afterwards.
 */
public interface Lazy<T> {
  T get();

  default T getValue() {
    return get();
  }
}
