package com.facebook.common.propertybag;

import javax.annotation.Nullable;

/**
 * An object (an activity, a service) that holds key/value properties for others, so that an object
 * scoped to it can be kept under a key and found again. Null means absent.
 */
public interface PropertyBag {
  void setProperty(Object key, Object value);

  @Nullable
  Object getProperty(Object key);

  default void put(Object key, Object value) {
    setProperty(key, value);
  }

  @Nullable
  default Object get(Object key) {
    return getProperty(key);
  }

  default void putValue(Object key, Object value) {
    setProperty(key, value);
  }

  default void setValue(Object key, Object value) {
    setProperty(key, value);
  }

  @Nullable
  default Object getValue(Object key) {
    return getProperty(key);
  }
}
