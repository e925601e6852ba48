package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineContextItemsQueryModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel timelineContextItems;
}
