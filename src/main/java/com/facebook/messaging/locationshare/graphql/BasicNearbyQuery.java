package com.facebook.messaging.locationshare.graphql;

/**
 * Makes the query for places near a point that match a search text. Each call returns a new
 * query object, so parameters set on one do not affect another.
 */
public final class BasicNearbyQuery {
  public static BasicNearbyQuery$BasicSearchNearbyPlacesString create() {
    return new BasicNearbyQuery$BasicSearchNearbyPlacesString();
  }
}
