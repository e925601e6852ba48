package com.facebook.events.permalink;

/**
 * Told when the controller has opened an event's permalink for a row (large screens pass one
 * with the row's fragment manager).
 */
public interface EventPermalinkController$EventPermalinkControllerListener {
  void onPermalinkOpened(String eventId);
}
