package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLComment;

/**
 * The like button of a comment was clicked.
 */
public class FlyoutEvents$CommentLikeClickedEvent extends FlyoutEvent {
  public final GraphQLComment comment;

  public FlyoutEvents$CommentLikeClickedEvent(GraphQLComment comment) {
    this.comment = comment;
  }
}
