package com.facebook.places.graphql;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code MostVisitedPlacesModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel$Builder {
  @Nullable
  public ImmutableList<PlacesGraphQLModels$CheckinPlaceModel> nodes;
}
