package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLComment;

/**
 * Asks the flyout to show the edit history of a comment.
 */
public class FlyoutEvents$OpenCommentEditHistoryEvent extends FlyoutEvent {
  public final GraphQLComment comment;

  public FlyoutEvents$OpenCommentEditHistoryEvent(GraphQLComment comment) {
    this.comment = comment;
  }
}
