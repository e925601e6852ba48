package com.facebook.places.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CityModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel location;
}
