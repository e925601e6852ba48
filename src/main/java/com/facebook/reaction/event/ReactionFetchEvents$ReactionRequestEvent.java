package com.facebook.reaction.event;

/**
 * A reaction request was sent for the session (or request tag) it names.
 */
public class ReactionFetchEvents$ReactionRequestEvent extends ReactionEvent {
  private final String sessionId;

  public ReactionFetchEvents$ReactionRequestEvent(String sessionId) {
    this.sessionId = sessionId;
  }

  public String getSessionId() {
    return sessionId;
  }
}
