package com.facebook.ufiservices.event;

import android.text.Editable;

import com.facebook.graphql.model.GraphQLComment;

import javax.annotation.Nullable;

/**
 * Editing a comment has finished. Posted either with the comment as it was and the text the user
 * typed (newText, null when the edit was dropped), for the comment list to send the edit, or with
 * the comment as already edited (updatedComment, null when nothing changed).
 */
public class FlyoutEvents$CommentEditDoneEvent extends FlyoutEvent {
  public final String commentId;
  @Nullable public final GraphQLComment updatedComment;
  @Nullable public final GraphQLComment comment;
  @Nullable public final Editable newText;

  public FlyoutEvents$CommentEditDoneEvent(String commentId, @Nullable GraphQLComment updatedComment) {
    this.commentId = commentId;
    this.updatedComment = updatedComment;
    this.comment = null;
    this.newText = null;
  }

  public FlyoutEvents$CommentEditDoneEvent(GraphQLComment comment, @Nullable Editable newText) {
    this.commentId = comment.getId();
    this.updatedComment = null;
    this.comment = comment;
    this.newText = newText;
  }
}
