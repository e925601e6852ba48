package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchTimelinePivotToastMutualFriendIdsModel} constructor. Every field starts at its default.
 */
public final class TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel mutualFriends;
}
