/*
 * Adapts one friend-location item to the item list view model, passing the item's location nodes
 * through as tracking nodes and keeping a seen flag.
 */
package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.node.ArrayNode;

import javax.annotation.Nullable;

/**
 * This wraps one friend-location item for list display. friendLocationItem must be non-null,
 * because getTrackingNodes dereferences it.
 */
public class FriendsLocationsFeedUnitItemViewModel implements ItemListFeedUnitItemViewModel {
  private final GraphQLFriendLocationFeedUnitItem friendLocationItem;
  /**
   * Starts false; markSeen sets it, and nothing here clears it.
   */
  private boolean seen;

  public FriendsLocationsFeedUnitItemViewModel(GraphQLFriendLocationFeedUnitItem friendLocationItem) {
    this.friendLocationItem = friendLocationItem;
  }

  @Override
  public ArrayNode getTrackingNodes() {
    return friendLocationItem.getLocationNodes();
  }

  @Override
  @Nullable
  public SponsoredImpression getSponsoredImpression() {
    // Friend-location items never report a sponsored impression.
    return null;
  }

  public void markSeen() {
    seen = true;
  }

  public boolean isSeen() {
    return seen;
  }
}
