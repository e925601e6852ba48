package com.facebook.events.feed.protocol;

/**
 * The feeds of one event, one tab each in declaration order: the event's stories, then the
 * stories of the guests who declined.
 */
public enum EventFeedType {
  EVENT_FEED_STORIES,
  DECLINE_FEED_STORIES
}
