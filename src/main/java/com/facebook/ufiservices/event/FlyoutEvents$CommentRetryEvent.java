package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLComment;

/**
 * Asks the flyout to post a comment again after it failed.
 */
public class FlyoutEvents$CommentRetryEvent extends FlyoutEvent {
  public final GraphQLComment comment;

  public FlyoutEvents$CommentRetryEvent(GraphQLComment comment) {
    this.comment = comment;
  }
}
