/*
 * Gathers the event id, the join flag and the optional logging parameters through chained setters.
 * build throws a NullPointerException with its message when the event id is missing. joined
 * defaults to false, which means leaving the event if setJoined is never called.
 */
package com.facebook.api.ufiservices;

import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.google.common.base.Preconditions;

/**
 * Builds ToggleEventJoinParams; the event id is required.
 */
public class ToggleEventJoinParams$Builder {
  String eventId;
  boolean joined;
  /**
   * Optional; it may stay null and is parceled as null.
   */
  FeedbackLoggingParams feedbackLoggingParams;

  /**
   * Package-private, so callers outside the package get a builder through
   * ToggleEventJoinParams.builder().
   */
  ToggleEventJoinParams$Builder() {
  }

  public ToggleEventJoinParams$Builder setEventId(String eventId) {
    this.eventId = eventId;
    return this;
  }

  /**
   * True to join the event, false to leave it.
   */
  public ToggleEventJoinParams$Builder setJoined(boolean joined) {
    this.joined = joined;
    return this;
  }

  public ToggleEventJoinParams$Builder setFeedbackLoggingParams(
      FeedbackLoggingParams feedbackLoggingParams) {
    this.feedbackLoggingParams = feedbackLoggingParams;
    return this;
  }

  public ToggleEventJoinParams build() {
    Preconditions.checkNotNull(eventId, "an event id is required");
    return new ToggleEventJoinParams(this);
  }
}
