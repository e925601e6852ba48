package com.facebook.places.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ClosestCityModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String id;
  @Nullable
  public String name;
}
