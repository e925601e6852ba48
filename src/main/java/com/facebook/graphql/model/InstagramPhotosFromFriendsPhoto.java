package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

/**
 * One photo of an Instagram photos unit, with the tracking of the unit and of the item that holds
 * it, which its impression event carries.
 */
public class InstagramPhotosFromFriendsPhoto {
  private final GraphQLPhoto photo;
  private final String unitTracking;
  private final String itemTracking;

  public InstagramPhotosFromFriendsPhoto(GraphQLPhoto photo, String unitTracking,
      String itemTracking) {
    this.photo = photo;
    this.unitTracking = unitTracking;
    this.itemTracking = itemTracking;
  }

  public GraphQLPhoto getPhoto() {
    return photo;
  }

  /**
   * The unit's tracking, then the item's; a missing one is left out.
   */
  public ArrayNode getTrackingCodes() {
    ArrayNode codes = new ArrayNode(JsonNodeFactory.instance);
    if (unitTracking != null) {
      codes.add(unitTracking);
    }
    if (itemTracking != null) {
      codes.add(itemTracking);
    }
    return codes;
  }
}
