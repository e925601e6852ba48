package com.facebook.reaction.event;

/**
 * A reaction request was not sent because the session had nothing to ask for.
 */
public class ReactionFetchEvents$ReactionEmptyRequestEvent extends ReactionEvent {
  private final String sessionId;

  public ReactionFetchEvents$ReactionEmptyRequestEvent(String sessionId) {
    this.sessionId = sessionId;
  }

  public String getSessionId() {
    return sessionId;
  }
}
