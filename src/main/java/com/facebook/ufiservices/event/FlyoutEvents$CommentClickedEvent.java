package com.facebook.ufiservices.event;

import android.view.View;

import com.facebook.graphql.model.GraphQLComment;

/**
 * A comment in the flyout was clicked; the flyout offers its actions.
 */
public class FlyoutEvents$CommentClickedEvent extends FlyoutEvent {
  public final GraphQLComment comment;
  public final View commentView;

  public FlyoutEvents$CommentClickedEvent(GraphQLComment comment, View commentView) {
    this.comment = comment;
    this.commentView = commentView;
  }
}
