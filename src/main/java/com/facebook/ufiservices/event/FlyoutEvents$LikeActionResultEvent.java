package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLFeedback;

/**
 * A like toggled from the flyout has been answered by the server. On success the feedback is the
 * toggled one; on failure it is the feedback from before the toggle.
 */
public class FlyoutEvents$LikeActionResultEvent extends FlyoutEvent {
  public final GraphQLFeedback feedback;
  public final boolean success;
  /** The id of the object the flyout is showing, such as a photo; may be null. */
  public final String targetId;

  public FlyoutEvents$LikeActionResultEvent(GraphQLFeedback feedback, boolean success, String targetId) {
    this.feedback = feedback;
    this.success = success;
    this.targetId = targetId;
  }
}
