package com.facebook.places.graphql;

import com.facebook.graphql.enums.GraphQLCheckinPromptType;
import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PlaceResultsModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$Builder {
  @Nullable
  public GraphQLCheckinPromptType promptType;
  @Nullable
  public ImmutableList<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel> edges;
}
