package com.facebook.places.graphql;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FriendsWhoVisitedModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$Builder {
  @Nullable
  public ImmutableList<PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel> nodes;
}
