package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLComment;

/**
 * Asks the flyout to drop a comment that was only shown optimistically.
 */
public class FlyoutEvents$OptimisticCommentDeleteEvent extends FlyoutEvent {
  public final GraphQLComment comment;

  public FlyoutEvents$OptimisticCommentDeleteEvent(GraphQLComment comment) {
    this.comment = comment;
  }
}
