package com.facebook.places.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code UserProfileCitiesQueryModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$UserProfileCitiesQueryModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public PlacesGraphQLModels$CheckinCityModel currentCity;
  @Nullable
  public PlacesGraphQLModels$CheckinCityModel hometown;
}
