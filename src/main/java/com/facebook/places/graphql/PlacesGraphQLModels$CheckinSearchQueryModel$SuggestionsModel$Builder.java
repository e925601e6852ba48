package com.facebook.places.graphql;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SuggestionsModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$Builder {
  @Nullable
  public ImmutableList<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel> edges;
}
