package com.facebook.places.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CheckinCityModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinCityModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String name;
  @Nullable
  public PlacesGraphQLModels$CheckinCityModel$LocationModel location;
}
