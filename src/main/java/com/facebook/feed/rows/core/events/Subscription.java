package com.facebook.feed.rows.core.events;

import javax.annotation.Nullable;

/**
 * The handle of one subscription; pass it to {@link EventsStream#unsubscribe} to end it.
 */
public class Subscription<E extends KeyedEvent<K>, K> {
  final Class<E> eventClass;
  @Nullable final K key;
  final Action<E> action;

  public Subscription(Class<E> eventClass, @Nullable K key, Action<E> action) {
    this.eventClass = eventClass;
    this.key = key;
    this.action = action;
  }
}
