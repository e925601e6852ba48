package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLComment;

/**
 * Asks the flyout to start editing a comment.
 */
public class FlyoutEvents$CommentEditEvent extends FlyoutEvent {
  public final GraphQLComment comment;

  public FlyoutEvents$CommentEditEvent(GraphQLComment comment) {
    this.comment = comment;
  }
}
