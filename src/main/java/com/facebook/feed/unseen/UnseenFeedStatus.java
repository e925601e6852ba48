package com.facebook.feed.unseen;

/**
 * Where the unseen feed stands: not shown, a pill waiting for its trigger, the pill on screen, or
 * the unseen stories on screen.
 */
public enum UnseenFeedStatus {
  NOT_SHOWING,
  PENDING_PILL,
  SHOWING_PILL,
  SHOWING_FEED
}
