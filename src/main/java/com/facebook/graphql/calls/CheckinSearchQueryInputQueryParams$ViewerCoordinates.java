package com.facebook.graphql.calls;

/**
 * Where the viewer is: latitude and longitude in degrees, and the accuracy of the fix in meters.
 */
public class CheckinSearchQueryInputQueryParams$ViewerCoordinates extends GraphQlCallInput {
  public CheckinSearchQueryInputQueryParams$ViewerCoordinates setLatitude(Double latitude) {
    put("latitude", latitude);
    return this;
  }

  public CheckinSearchQueryInputQueryParams$ViewerCoordinates setLongitude(Double longitude) {
    put("longitude", longitude);
    return this;
  }

  public CheckinSearchQueryInputQueryParams$ViewerCoordinates setAccuracy(Double accuracy) {
    put("accuracy", accuracy);
    return this;
  }
}
