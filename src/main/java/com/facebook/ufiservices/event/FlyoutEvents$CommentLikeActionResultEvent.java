package com.facebook.ufiservices.event;

import com.facebook.common.util.TriState;
import com.facebook.graphql.model.GraphQLComment;

/**
 * A like or unlike of a comment: the comment as it now stands and whether the server took it
 * (unset while the request is pending).
 */
public class FlyoutEvents$CommentLikeActionResultEvent extends FlyoutEvent {
  public final GraphQLComment comment;
  public final TriState result;

  public FlyoutEvents$CommentLikeActionResultEvent(GraphQLComment comment, TriState result) {
    this.comment = comment;
    this.result = result;
  }
}
