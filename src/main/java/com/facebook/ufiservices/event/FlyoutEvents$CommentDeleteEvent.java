package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLComment;

/**
 * Asks the flyout to delete a comment.
 */
public class FlyoutEvents$CommentDeleteEvent extends FlyoutEvent {
  public final GraphQLComment comment;

  public FlyoutEvents$CommentDeleteEvent(GraphQLComment comment) {
    this.comment = comment;
  }
}
