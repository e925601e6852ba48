package com.facebook.feedback.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.model.GraphQLFeedback;

/**
 * A comment's own feedback changed; it is merged into the bound feedback. Keyed by the feedback's id.
 */
public class FeedbackEvents$UpdateThreadedFeedbackEvent implements KeyedEvent<String> {
  private final GraphQLFeedback feedback;

  public FeedbackEvents$UpdateThreadedFeedbackEvent(GraphQLFeedback feedback) {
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
