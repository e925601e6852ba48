package com.facebook.places.graphql;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SuggestedTaggableActivitiesModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$Builder {
  @Nullable
  public ImmutableList<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel> edges;
}
