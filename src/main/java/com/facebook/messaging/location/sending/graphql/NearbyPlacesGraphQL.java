package com.facebook.messaging.location.sending.graphql;

/**
 * Makes the query for the places near the device that a location message can send. Each call
 * returns a new query object, so parameters set on one do not affect another.
 */
public final class NearbyPlacesGraphQL {
  public static NearbyPlacesGraphQL$NearbyPlacesQueryString createQueryString() {
    return new NearbyPlacesGraphQL$NearbyPlacesQueryString();
  }
}
