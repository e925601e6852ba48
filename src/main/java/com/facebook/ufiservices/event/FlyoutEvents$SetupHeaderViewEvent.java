package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;

/**
 * The feedback of a flyout is loaded: its header (likes, counts) is set up from it.
 */
public class FlyoutEvents$SetupHeaderViewEvent extends FlyoutEvent {
  public final GraphQLFeedback feedback;
  public final FlyoutEvents$SetupHeaderViewEvent$FeedbackSource source;
  public final FlyoutEvents$SetupHeaderViewEvent$FeedbackAction action;
  public final UFIFlyoutFragment$FlyoutType flyoutType;

  public FlyoutEvents$SetupHeaderViewEvent(
      GraphQLFeedback feedback,
      FlyoutEvents$SetupHeaderViewEvent$FeedbackSource source,
      FlyoutEvents$SetupHeaderViewEvent$FeedbackAction action,
      UFIFlyoutFragment$FlyoutType flyoutType) {
    this.feedback = feedback;
    this.source = source;
    this.action = action;
    this.flyoutType = flyoutType;
  }
}
