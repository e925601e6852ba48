package com.facebook.feedback.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.model.GraphQLFeedback;

/**
 * The like state of a feedback changed elsewhere; its like fields are copied onto the bound one. Keyed by the feedback's id.
 */
public class FeedbackEvents$UpdateLikeFeedbackEvent implements KeyedEvent<String> {
  private final GraphQLFeedback feedback;

  public FeedbackEvents$UpdateLikeFeedbackEvent(GraphQLFeedback feedback) {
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
