package com.facebook.places.graphql;

/**
 * Mutable holder passed to the {@code LocationModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinCityModel$LocationModel$Builder {
  public double longitude;
  public double latitude;
}
