package com.facebook.places.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EdgesModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel$Builder {
  @Nullable
  public PlacesGraphQLModels$CheckinPlaceModel node;
}
