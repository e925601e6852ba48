package com.facebook.ufiservices.event;

/**
 * What loaded the feedback a flyout header shows.
 */
public enum FlyoutEvents$SetupHeaderViewEvent$FeedbackAction {
  UNSET,
  FETCH_PREV_COMMENTS
}
