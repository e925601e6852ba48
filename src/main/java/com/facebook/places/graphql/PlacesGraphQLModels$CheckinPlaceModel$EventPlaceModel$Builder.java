package com.facebook.places.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EventPlaceModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String name;
  @Nullable
  public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel location;
}
