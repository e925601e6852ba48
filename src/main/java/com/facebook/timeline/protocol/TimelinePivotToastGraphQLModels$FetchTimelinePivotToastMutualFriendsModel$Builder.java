package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchTimelinePivotToastMutualFriendsModel} constructor. Every field starts at its default.
 */
public final class TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel mutualFriends;
}
