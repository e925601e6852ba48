package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLComment;

/**
 * An edited comment was fetched again from the server.
 */
public class FlyoutEvents$EditedCommentFetchFinishedEvent extends FlyoutEvent {
  public final GraphQLComment comment;

  public FlyoutEvents$EditedCommentFetchFinishedEvent(GraphQLComment comment) {
    this.comment = comment;
  }
}
