package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLFeedback;

/**
 * The replies to a comment are to be shown; feedback is that comment's feedback.
 */
public class FlyoutEvents$OpenReplyListEvent extends FlyoutEvent {
  public final GraphQLFeedback feedback;

  public FlyoutEvents$OpenReplyListEvent(GraphQLFeedback feedback) {
    this.feedback = feedback;
  }
}
