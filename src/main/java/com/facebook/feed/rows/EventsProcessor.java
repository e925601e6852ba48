package com.facebook.feed.rows;

/**
 * Works on the events of a feed list while the list is shown; a screen starts every bound
 * processor when it starts listening to its events.
 */
public interface EventsProcessor {
  void start();
}
