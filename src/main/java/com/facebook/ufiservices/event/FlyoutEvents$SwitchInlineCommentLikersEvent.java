package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLFeedback;

/**
 * Asks the flyout to show the likers of a comment's feedback.
 */
public class FlyoutEvents$SwitchInlineCommentLikersEvent extends FlyoutEvent {
  public final GraphQLFeedback feedback;

  public FlyoutEvents$SwitchInlineCommentLikersEvent(GraphQLFeedback feedback) {
    this.feedback = feedback;
  }
}
