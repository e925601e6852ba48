package com.facebook.groups.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ActorModel} constructor. Every field starts at its default.
 */
public final class FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public FetchGroupGraphQLModels$GroupsQueryModel$ActorModel$GroupsModel groups;
}
