/*
 * Carries a flyout comment post as two final fields set in the constructor: the feedback commented
 * on and the FeedbackLoggingParams passed with it.
 */
package com.facebook.ufiservices.event;

import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.graphql.model.GraphQLFeedback;

/**
 * A comment was posted on this feedback from the flyout.
 */
public class FlyoutEvents$PostCommentEvent extends FlyoutEvent {
  public final GraphQLFeedback feedback;
  public final FeedbackLoggingParams loggingParams;

  public FlyoutEvents$PostCommentEvent(GraphQLFeedback feedback, FeedbackLoggingParams loggingParams) {
    this.feedback = feedback;
    this.loggingParams = loggingParams;
  }
}
