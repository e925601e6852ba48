package com.facebook.places.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FBCheckinNearbyCityQueryModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$Builder {
  @Nullable
  public PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel closestCity;
}
