package com.facebook.maps.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ParametersModel} constructor. Every field starts at its default.
 */
public final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel$Builder {
  @Nullable
  public com.facebook.graphql.enums.GraphQLObjectType graphqlObjectType;
  public int intValue;
  @Nullable
  public String stringValue;
  @Nullable
  public String name;
}
