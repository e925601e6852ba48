package com.facebook.places.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EdgesModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel$Builder {
  @Nullable
  public String context;
  @Nullable
  public PlacesGraphQLModels$CheckinPlaceModel node;
}
