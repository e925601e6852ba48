/*
 * Carries the answer to a retrigger request on the event bus, with its session id and the Context
 * the retrigger was started from. All three values are set once in the constructor and are only
 * read after that.
 */
package com.facebook.reaction.event;

import android.content.Context;

import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionRetriggerQuery;

/**
 * The units of a retrigger request arrived, with the context the retrigger was started from.
 */
public class ReactionFetchEvents$ReactionRetriggerEvent extends ReactionEvent {
  private final Context context;
  private final FetchReactionGraphQLInterfaces$ReactionRetriggerQuery result;
  private final String sessionId;

  public ReactionFetchEvents$ReactionRetriggerEvent(
      Context context,
      FetchReactionGraphQLInterfaces$ReactionRetriggerQuery result,
      String sessionId) {
    this.context = context;
    this.result = result;
    this.sessionId = sessionId;
  }

  public Context getContext() {
    return context;
  }

  public FetchReactionGraphQLInterfaces$ReactionRetriggerQuery getResult() {
    return result;
  }

  public String getSessionId() {
    return sessionId;
  }
}
