package com.facebook.places.graphql;

/**
 * Mutable holder passed to the {@code LocationModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel$Builder {
  public double latitude;
  public double longitude;
}
