package com.facebook.ufiservices.event;

/**
 * Where the feedback a flyout header shows came from.
 */
public enum FlyoutEvents$SetupHeaderViewEvent$FeedbackSource {
  UNSET,
  FROM_CACHE
}
