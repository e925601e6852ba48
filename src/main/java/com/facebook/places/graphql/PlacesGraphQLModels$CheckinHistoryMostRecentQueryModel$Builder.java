package com.facebook.places.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CheckinHistoryMostRecentQueryModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel placeVisits;
}
