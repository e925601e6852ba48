package com.facebook.feed.rows.core.persistence;

/**
 * Names one piece of state kept in {@link ContextStateMap}; the map creates the state from
 * getInitialValue the first time the key is asked for.
 */
public interface ContextStateKey<T> {

  Object getKey();

  T getInitialValue();
}
