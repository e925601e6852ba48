package com.facebook.reviews.event;

import com.facebook.graphql.model.GraphQLFeedback;

/**
 * The feedback (likes, comments) of a review changed; lists showing the review take the new one.
 */
public class ReviewEvents$ReviewFeedbackUpdatedEvent extends ReviewEvent {
  public final GraphQLFeedback feedback;

  public ReviewEvents$ReviewFeedbackUpdatedEvent(GraphQLFeedback feedback) {
    this.feedback = feedback;
  }
}
