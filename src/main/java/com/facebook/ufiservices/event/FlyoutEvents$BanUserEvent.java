package com.facebook.ufiservices.event;

import com.facebook.graphql.model.GraphQLComment;

/**
 * Asks the flyout to ban the author of a comment from the page.
 */
public class FlyoutEvents$BanUserEvent extends FlyoutEvent {
  public final String userId;
  public final GraphQLComment comment;

  public FlyoutEvents$BanUserEvent(String userId, GraphQLComment comment) {
    this.userId = userId;
    this.comment = comment;
  }
}
