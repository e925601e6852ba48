package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLFeedback;

/**
 * The like button of a feedback (story or photo) was clicked.
 */
public class FlyoutEvents$LikeClickedEvent extends FlyoutEvent {
  public final GraphQLFeedback feedback;

  public FlyoutEvents$LikeClickedEvent(GraphQLFeedback feedback) {
    this.feedback = feedback;
  }
}
