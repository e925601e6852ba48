package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLFeedback;

/**
 * The reply thread of a comment is closed; feedback is the replies' feedback as last seen there.
 */
public class FlyoutEvents$CommentReplyDoneEvent extends FlyoutEvent {
  public final GraphQLFeedback feedback;

  public FlyoutEvents$CommentReplyDoneEvent(GraphQLFeedback feedback) {
    this.feedback = feedback;
  }
}
