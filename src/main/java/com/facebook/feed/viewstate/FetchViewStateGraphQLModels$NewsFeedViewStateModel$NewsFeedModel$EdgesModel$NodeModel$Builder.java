package com.facebook.feed.viewstate;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code NodeModel} constructor. Every field starts at its default.
 */
public final class FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String cacheId;
  @Nullable
  public GraphQLStorySeenState seenState;
}
