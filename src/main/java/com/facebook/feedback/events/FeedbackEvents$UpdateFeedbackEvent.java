package com.facebook.feedback.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.model.GraphQLFeedback;

/**
 * A feedback fetched anew; it replaces the bound one. Keyed by the feedback's id.
 */
public class FeedbackEvents$UpdateFeedbackEvent implements KeyedEvent<String> {
  private final GraphQLFeedback feedback;

  public FeedbackEvents$UpdateFeedbackEvent(GraphQLFeedback feedback) {
    this.feedback = feedback;
  }

  public final GraphQLFeedback getFeedback() {
    return feedback;
  }

  @Override
  public final String getKey() {
    return feedback == null ? null : feedback.getId();
  }
}
