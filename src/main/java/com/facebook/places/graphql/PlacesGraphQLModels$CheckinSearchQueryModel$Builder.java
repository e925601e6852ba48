package com.facebook.places.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CheckinSearchQueryModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinSearchQueryModel$Builder {
  @Nullable
  public String tracking;
  @Nullable
  public PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel placeResults;
  @Nullable
  public PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel suggestions;
}
