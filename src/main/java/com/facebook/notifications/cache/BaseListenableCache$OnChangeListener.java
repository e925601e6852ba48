package com.facebook.notifications.cache;

import java.util.Collection;

/**
 * Told of the values of a listenable cache each time they change.
 */
public interface BaseListenableCache$OnChangeListener<V> {
  void onChange(Collection<V> values);
}
