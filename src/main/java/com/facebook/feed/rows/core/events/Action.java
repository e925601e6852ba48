package com.facebook.feed.rows.core.events;

/**
 * Handles the events of one subscription in {@link EventsStream}.
 */
public interface Action<E> {

  void dispatch(E event);
}
