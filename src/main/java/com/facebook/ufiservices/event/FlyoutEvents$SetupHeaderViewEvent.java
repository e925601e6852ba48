package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;

import javax.annotation.Nullable;

/**
 * The feedback of a flyout is loaded: its header (likes, counts) is set up from it.
 */
public class FlyoutEvents$SetupHeaderViewEvent extends FlyoutEvent {
  public final GraphQLFeedback feedback;
  public final FlyoutEvents$SetupHeaderViewEvent$FeedbackSource source;
  public final FlyoutEvents$SetupHeaderViewEvent$FeedbackAction action;
  public final UFIFlyoutFragment$FlyoutType flyoutType;
  /**
   * The id of the object (a photo, say) the flyout was opened for; null when it was opened for
   * the feedback alone.
   */
  @Nullable public final String objectId;

  public FlyoutEvents$SetupHeaderViewEvent(
      GraphQLFeedback feedback,
      FlyoutEvents$SetupHeaderViewEvent$FeedbackSource source,
      FlyoutEvents$SetupHeaderViewEvent$FeedbackAction action,
      UFIFlyoutFragment$FlyoutType flyoutType) {
    this(feedback, source, action, flyoutType, null);
  }

  public FlyoutEvents$SetupHeaderViewEvent(
      GraphQLFeedback feedback,
      FlyoutEvents$SetupHeaderViewEvent$FeedbackSource source,
      FlyoutEvents$SetupHeaderViewEvent$FeedbackAction action,
      UFIFlyoutFragment$FlyoutType flyoutType,
      @Nullable String objectId) {
    this.feedback = feedback;
    this.source = source;
    this.action = action;
    this.flyoutType = flyoutType;
    this.objectId = objectId;
  }
}
