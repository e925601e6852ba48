package com.facebook.reaction.event;

/**
 * A reaction request failed for a reason other than cancellation, or its answer was not usable.
 */
public class ReactionFetchEvents$RequestNonCancellationFailureEvent extends ReactionEvent {
  private final String sessionId;

  public ReactionFetchEvents$RequestNonCancellationFailureEvent(String sessionId) {
    this.sessionId = sessionId;
  }

  public String getSessionId() {
    return sessionId;
  }
}
