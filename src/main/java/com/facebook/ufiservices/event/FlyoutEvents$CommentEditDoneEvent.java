package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLComment;

import javax.annotation.Nullable;

/**
 * Editing a comment has finished; updatedComment is the comment as edited, or null when nothing
 * changed.
 */
public class FlyoutEvents$CommentEditDoneEvent extends FlyoutEvent {
  public final String commentId;
  @Nullable public final GraphQLComment updatedComment;

  public FlyoutEvents$CommentEditDoneEvent(String commentId, @Nullable GraphQLComment updatedComment) {
    this.commentId = commentId;
    this.updatedComment = updatedComment;
  }
}
