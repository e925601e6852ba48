/*
 * Carries the answer to a reaction request on the event bus, with the session id it belongs to and
 * the latency in milliseconds. All three values are set once in the constructor and are only read
 * after that.
 */
package com.facebook.reaction.event;

import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionQueryFragment;

/**
 * The units of a reaction request arrived, with the time the request took.
 */
public class ReactionFetchEvents$ReactionResultEvent extends ReactionEvent {
  private final FetchReactionGraphQLInterfaces$ReactionQueryFragment result;
  private final String sessionId;
  /**
   * Milliseconds, as given by whoever posts the event; nothing is measured here.
   */
  private final long latencyMs;

  public ReactionFetchEvents$ReactionResultEvent(
      FetchReactionGraphQLInterfaces$ReactionQueryFragment result,
      String sessionId,
      long latencyMs) {
    this.result = result;
    this.sessionId = sessionId;
    this.latencyMs = latencyMs;
  }

  public FetchReactionGraphQLInterfaces$ReactionQueryFragment getResult() {
    return result;
  }

  public String getSessionId() {
    return sessionId;
  }

  public long getLatencyMs() {
    return latencyMs;
  }
}
