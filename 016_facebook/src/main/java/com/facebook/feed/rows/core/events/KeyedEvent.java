/*
 * An event whose key EventsStream uses to route it to matching subscribers.
 */
package com.facebook.feed.rows.core.events;

public interface KeyedEvent<K> {
  K getKey();
}
